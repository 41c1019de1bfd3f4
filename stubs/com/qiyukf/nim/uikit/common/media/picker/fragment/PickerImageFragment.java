// Stand-in for the Qiyu customer-service SDK (service not rebuilt): holds the photo picker's selection callback.
package com.qiyukf.nim.uikit.common.media.picker.fragment;

import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;

public class PickerImageFragment {

    public interface a {
        void onPhotoSelectClick(PhotoInfo info);
    }
}
