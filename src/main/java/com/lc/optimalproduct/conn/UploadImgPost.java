package com.lc.optimalproduct.conn;

import com.lc.optimalproduct.base.BaseAsyPostForm;
import com.lc.optimalproduct.utils.JsonUtil;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

//图片上传

@HttpInlet(Conn.UPLOAD_IMG)
public class UploadImgPost extends BaseAsyPostForm<BaseDataResult> {

    public File file;


    public UploadImgPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // A response that does not map is reported as a failure, not as a null result.
            throw e;
        }
    }
}
