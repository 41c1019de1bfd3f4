package com.fenrilio.helper.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrilio.helper.app.AppCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Base activity: kept on the ActivityStack, lays out its view once it is first resumed.
 */
public class AppActivity extends AppCompatActivity {

    private static final Map<Class<?>, AppCallBack> callBacks = new HashMap<>();
    protected Context context = this;
    private int asyLayout;
    private Bundle asyState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyState = savedInstanceState;
        ActivityStack.push(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.push(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (asyLayout == 0) return;
        int layout = asyLayout;
        asyLayout = 0;
        setContentView(getLayoutInflater().inflate(layout, (ViewGroup) findViewById(android.R.id.content), false));
        onAsyLayoutInit(asyState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.remove(this);
    }

    /**
     * Sets the layout after the activity is first resumed, then calls onAsyLayoutInit.
     */
    public void setContentViewAsy(int layoutResId) {
        asyLayout = layoutResId;
    }

    public void onAsyLayoutInit(Bundle savedInstanceState) {
    }

    /**
     * Registers callBack under this activity's class, for any activity to fetch with getAppCallBack.
     */
    public void setAppCallBack(AppCallBack callBack) {
        callBacks.put(getClass(), callBack);
    }

    public AppCallBack getAppCallBack(Class<?> cls) {
        return callBacks.get(cls);
    }
}
