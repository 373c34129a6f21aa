/*
 * Connects a FileDisplayActivity to its views. The constructor finds the title TextView, the
 * toolbar, the SuperFileView and the agree TextView inside a source view and stores them in the
 * activity's fields. It also routes clicks on the agree view to onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener, and a second call throws because target
 * is already null. The one-argument constructor searches the window's decor view, so the
 * activity's content view must be set first.
 */
package com.belteno.android.app.TbsFile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;

public class FileDisplayActivity_ViewBinding implements Unbinder {
    private FileDisplayActivity target;

    /**
     * Kept so that unbind can remove the click listener from the agree view.
     */
    private View view2131296357;

    @UiThread
    public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileDisplayActivity_ViewBinding(final FileDisplayActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarLine.class);
        target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView.class);
        // findRequiredView throws when the id is not found, so the agree view must be in the
        // layout.
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
        view2131296357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FileDisplayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.mSuperFileView = null;
        target.agree = null;

        view2131296357.setOnClickListener(null);
        view2131296357 = null;
    }
}
