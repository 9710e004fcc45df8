/*
 * Fetches the message for a key from the messages.NodeJSBundle resource bundle and fills its {n}
 * placeholders with MessageFormat.
 */
package com.jetbrains.nodejs

import java.text.MessageFormat
import java.util.ResourceBundle

object NodeJSBundle {
  fun message(key: String, vararg params: Any): String =
    MessageFormat.format(ResourceBundle.getBundle("messages.NodeJSBundle").getString(key), *params)
}
