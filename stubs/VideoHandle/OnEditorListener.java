/*
 * Stand-in for EpMedia's OnEditorListener (package VideoHandle, not served by any registry here):
 * how an EpEditor job ends (success or failure) and how far it has got (0 to 1).
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
