package androidx.databinding;

/** Normally generated (one getter per instance BindingAdapter class); the app declares none. */
public interface DataBindingComponent {
}
