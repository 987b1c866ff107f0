/*
 * Callback that receives one chosen string value.
 */
package app.ui.callback;

public interface StringCallback {
    void onValueSelected(String value);
}
