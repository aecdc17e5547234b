// Stand-in for the User Messaging Platform's FormError (com.google.android.ump): consent here
// never fails, so none is made.
package com.google.android.ump;

public class FormError {
}
