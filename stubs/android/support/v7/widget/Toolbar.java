// Stand-in for the support library's Toolbar, written over the framework Toolbar (the served
// appcompat-v7 aar needs its own resources and an AppCompat theme in the app's resources).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Toolbar with the constructors used by code and by layout inflation.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    /**
     * Unlike the support Toolbar, no defStyleAttr constructor follows.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
