package views.binding;

import androidx.viewbinding.ViewBinding;

/** The binding type the app's screens share: a ViewBinding with its root view. */
public interface RootBinding extends ViewBinding {
}
