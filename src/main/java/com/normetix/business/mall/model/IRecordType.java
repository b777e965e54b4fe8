package com.normetix.business.mall.model;

/**
 * A row of a record list that mixes several kinds of rows, told apart by their item type.
 */
public interface IRecordType {
    /**
     * Each kind of row needs its own value, since the list tells rows apart by it.
     */
    int getItemType();
}
