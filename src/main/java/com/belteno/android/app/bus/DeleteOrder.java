package com.belteno.android.app.bus;

/**
 * Has no fields and no declared constructor; only its type carries meaning.
 */
public class DeleteOrder {
}
