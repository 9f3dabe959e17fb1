// Stand-in for FlowTextView's uk.co.deanwild.flowtextview.FlowTextView (the library is not served): a
// text view for summaries; the library flows text around child views, which the app does not use.
package uk.co.deanwild.flowtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FlowTextView extends TextView {

    public FlowTextView(Context context) {
        super(context);
    }

    public FlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
