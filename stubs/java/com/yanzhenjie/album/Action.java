/** Stand-in for the Album library's Action (a fork of com.yanzhenjie.album, not served here): the result callback. */
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(T result);
}
