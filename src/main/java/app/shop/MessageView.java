/*
 * Display contract for showing one or more message strings, or a titled dialog with a single
 * confirm button.
 */
package app.shop;

public interface MessageView
{
  void showMessage(String... strings);
  void showDialog(String title, String message, String okTitle);
}
