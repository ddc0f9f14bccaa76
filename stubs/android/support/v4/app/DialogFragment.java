// Stand-in for the support library's DialogFragment (not served by any registry here), written
// over the framework DialogFragment.
package android.support.v4.app;

/**
 * Dialog fragment. getDialog, setStyle, STYLE_NO_FRAME and the view callbacks are inherited from
 * the framework class, so it can be added through the framework fragment manager.
 */
@SuppressWarnings("deprecation")
public class DialogFragment extends android.app.DialogFragment {

    public DialogFragment() {
        super();
    }
}
