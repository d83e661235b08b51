package vsco.cam.xj.dialog;

import ja.burhanrashid52.photoeditor.l;

public interface OnItemSelectedListener {
    void onItemSelected(l font);
}
