/*
 * Inflates the task layout into a full-width, content-height popup that is focusable, so it takes
 * key input; the sure button only calls dismiss. The activity argument is not used.
 */
package core.kit.app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.wholepoint.wpfilms.R;

// Tells that a task is done and VIP is being given; a button closes it.
public class TaskPopup extends PopupWindow {

    public TaskPopup(Activity activity, Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_task, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
