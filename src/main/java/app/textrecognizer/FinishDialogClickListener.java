/*
 * Finishes the stored OCR capture activity when a dialog button is clicked, whichever button index
 * arrives.
 */
package app.textrecognizer;

import android.content.DialogInterface;

import com.telvatro.compass_mapnavigation.textrecognizer.OcrCaptureActivity;

 public class FinishDialogClickListener implements DialogInterface.OnClickListener {
    public final OcrCaptureActivity activity;

    public FinishDialogClickListener(OcrCaptureActivity ocrCaptureActivity) {
        this.activity = ocrCaptureActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
