package androidx.databinding;

/**
 * Generated for the app by data binding: lists the instance binding adapters. The app's adapters
 * are all static, so it has no members.
 */
public interface DataBindingComponent {
}
