/*
 * Multipart form request that sends a list of image files to Conn.UPLOAD_IMG_LIST and maps the
 * JSON reply to BaseDataResult for the callback.
 */
package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPostForm;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

//图片上传

@HttpInlet(Conn.UPLOAD_IMG_LIST)
public class UploadImgListPost extends BaseAsyPostForm<BaseDataResult> {

    public List<File> file;


    public UploadImgListPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // If the whole reply can't be mapped, the trace is printed and the callback gets null,
            // not an error.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
