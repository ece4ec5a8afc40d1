/*
 * Hosts an activity whose content view is the root of the binding that subclasses build in
 * createBinding; the binding itself is not kept here.
 */
package app.presentation.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {

    public abstract VB createBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createBinding().getRoot());
    }
}
