// Stand-in for the support library's DialogFragment, written over the framework DialogFragment (the
// served support-fragment aar needs the real AppCompatActivity's fragment host).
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
