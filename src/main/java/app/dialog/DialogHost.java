package app.dialog;

/**
 * Owner of a shown AlertDialog.
 */
public interface DialogHost {
}
