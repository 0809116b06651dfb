package com.app.marathipaisa.listeners;

/**
 * Yes/No dialog callback; the caller casts the Object argument back to the type it put in.
 */
public interface OnAlertYesNoListner {

    /**
     * <p>
     * Called when user click on Yes button on dialog.
     * </p>
     *
     * put the data in the object and type cast it to the requested data type.
     */
    public void onPositiveButtonClick(Object object);

    /**
     * <p>
     * Called when user click on No button on dialog.
     * </p>
     *
     * put the data in the object and type cast it to the requested data type.
     */
    public void onNegativeButtonClick(Object object);
}
