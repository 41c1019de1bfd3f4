/*
 * A bottom-anchored keypad for a six-digit payment password. setView fills two parallel 12-entry
 * lists, and the inline adapter renders them as a grid. Each grid tap writes a digit into the next
 * of the six tvList boxes, tracked by currentIndex, and a watcher on the sixth box joins the boxes
 * into strPassword. The pay_pass flag decides whether a finished entry reaches
 * OnPasswordInputFinish or is rejected with a toast, and where the change and forget links lead.
 * onClick, onCancel and onDismiss call the listener directly, so set it with setOnFinishInput
 * before the dialog is shown or closed.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.activity.ChangePayPswActivity;
import com.lc.optimalproduct.activity.ForgetPayPswActivity;
import com.lc.optimalproduct.activity.ForgetPayPswPhoneVerActivity;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeyboardDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private TextView changePswTv;

    private String strPassword;

    private GridView gridView;

    /**
     * valueList holds the key labels and wordList the letter captions. setView builds 12 entries
     * in each.
     */
    private ArrayList<Map<String, String>> valueList, wordList;

    /**
     * Index of the last filled box: -1 means none is filled and 5 means all six are. A digit
     * pre-increments it and delete post-decrements it.
     */
    private int currentIndex = -1;

    private TextView[] tvList;

    public String type;
    /**
     * Reads valueList and wordList, which are filled only in onCreate through setView, just before
     * the adapter is attached.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int i) {

            return valueList.get(i);
        }

        @Override
        public long getItemId(int i) {

            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                // A newly inflated cell is scaled by the helper once. A recycled cell reuses the
                // ViewHolder stored in its tag.
                view = View.inflate(getContext(), R.layout.item_gride, null);
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                holder = new ViewHolder();
                holder.btnKey = view.findViewById(R.id.btn_keys);
                holder.btnWord = view.findViewById(R.id.btn_words);
                holder.rlBg = view.findViewById(R.id.rl_bg);
                holder.rlIv = view.findViewById(R.id.rl_iv);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.btnKey.setText(valueList.get(i).get("name"));
            if (i >= 0) {
                try {
                    holder.rlIv.setVisibility(View.GONE);
                    // Captions are shifted by one cell: position i shows wordList[i - 1], so key
                    // "2" at position 1 gets "ABC" from index 0. At position 0 the index is -1;
                    // the exception is swallowed and no caption is set.
                    holder.btnWord.setText(wordList.get(i - 1).get("word"));
                } catch (Exception e) {

                }
            }
            // Position 9 is the blank lower-left cell. It is disabled, grayed out and ignored by
            // the click handler.
            if (i == 9) {
                holder.rlIv.setVisibility(View.GONE);
                holder.btnKey.setBackgroundResource(R.drawable.selector_key_del);
                holder.btnKey.setEnabled(false);
                holder.rlBg.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f6));
            }
            if (i == 10) {
                holder.rlIv.setVisibility(View.GONE);
                holder.btnKey.setGravity(Gravity.CENTER);
            }
            // Position 11 is the delete cell and is the only one that shows the rlIv image.
            if (i == 11) {
                holder.rlIv.setVisibility(View.VISIBLE);
            }
            return view;
        }
    };

    private boolean pay_pass;
    /**
     * pay_pass tells whether a payment password already exists. type is stored publicly and not
     * read in this class.
     */
    public KeyboardDialog(Context context, boolean pay_pass, String type) {
        super(context);
        this.pay_pass = pay_pass;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keyboard);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.keyboard_cancel).setOnClickListener(this);
        changePswTv = findViewById(R.id.keyword_changepsw);
        changePswTv.setOnClickListener(this);
        // Switches between the set-password and change-password labels. The label is fixed here,
        // so a later setPat_passType leaves it unchanged.
        changePswTv.setText(pay_pass!=true?"设置密码":"修改密码");
        findViewById(R.id.keyword_forgetpsw).setOnClickListener(this);
        valueList = new ArrayList<>();
        wordList = new ArrayList<>();
        tvList = new TextView[6];
        tvList[0] = findViewById(R.id.tv_pass1);
        tvList[1] = findViewById(R.id.tv_pass2);
        tvList[2] = findViewById(R.id.tv_pass3);
        tvList[3] = findViewById(R.id.tv_pass4);
        tvList[4] = findViewById(R.id.tv_pass5);
        tvList[5] = findViewById(R.id.tv_pass6);
        gridView = findViewById(R.id.gv_keybord);
        setView();
        // 第六位输入后拼接密码并回调
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs when the sixth box receives its single digit. Clearing that box, by delete
                // or clearPassWord, leaves length 0 and reports nothing.
                if (text.toString().length() == 1) {
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword = strPassword + tvList[i].getText().toString().trim();
                    }


                    if (onPasswordInputFinish != null) {

                        // Without an existing password the entry is discarded and the boxes are
                        // reset, so the caller never receives inputFinish.
                        if (pay_pass!=true){
                            UtilToast.show("您还没有设置支付密码,请先设置支付密码");
                            clearPassWord();
                        }else {
                            onPasswordInputFinish.inputFinish(strPassword);
                        }
                    }
                }
            }
        });

        setOnDismissListener(this);
        setOnCancelListener(this);

    }

    /**
     * Affects only later digit completions and link clicks.
     */
    public void setPat_passType(boolean pat_pass){
        this.pay_pass = pat_pass;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.keyboard_cancel:
                onPasswordInputFinish.cancel();
                dismiss();
                break;
            case R.id.keyword_changepsw:
                // Without a password, the change link opens ForgetPayPswActivity with type 1 and
                // the forget link only shows a toast.
                if (pay_pass!=true){
                    getContext().startActivity(new Intent(getContext(), ForgetPayPswActivity.class).putExtra("type",1));
                }else {
                    getContext().startActivity(new Intent(getContext(), ChangePayPswActivity.class).putExtra("pswType",pay_pass));
                }
                dismiss();
                break;
            case R.id.keyword_forgetpsw:
                if (pay_pass!=true){
                    UtilToast.show("您还没有设置支付密码,请先设置支付密码");
                }else {
                    getContext().startActivity(new Intent(getContext(), ForgetPayPswPhoneVerActivity.class));
                }
                dismiss();
                break;
        }
        dismiss();
    }

    /**
     * Builds the keypad model for i = 1..12 into list index i - 1. Indices 0-8 hold "1"-"9", 9 and
     * 11 are blank, and 10 holds "0". Only i = 1..8 get a caption; the rest get an empty map,
     * which keeps both lists at 12 entries aligned by index.
     */
    private void setView() {
        for (int i = 1; i < 13; i++) {
            Map<String, String> nameMap = new HashMap<>();

            Map<String, String> wordMap = new HashMap<>();

            if (i < 10) {
                if (i == 1) {
                    wordMap.put("word", "ABC");
                } else if (i == 2) {
                    wordMap.put("word", "DEF");
                } else if (i == 3) {
                    wordMap.put("word", "GHI");
                } else if (i == 4) {
                    wordMap.put("word", "JKL");
                } else if (i == 5) {
                    wordMap.put("word", "MNO");
                } else if (i == 6) {
                    wordMap.put("word", "PQRS");
                } else if (i == 7) {
                    wordMap.put("word", "TUV");
                } else if (i == 8) {
                    wordMap.put("word", "WXYZ");
                }
                nameMap.put("name", String.valueOf(i));
            } else if (i == 10) {
                nameMap.put("name", "");

            } else if (i == 12) {
                nameMap.put("name", "");
            } else if (i == 11) {
                nameMap.put("name", String.valueOf(0));
            }
            valueList.add(nameMap);
            wordList.add(wordMap);
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // Positions 0-8 and 10 enter digits. The currentIndex < 5 guard ignores a seventh
                // digit: with all boxes full currentIndex is 5 and nothing is written.
                if (position < 11 && position != 9) {
                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(valueList.get(position)
                                .get("name"));
                    }
                } else {
                    // Delete clears the last filled box and steps back. For example, with three
                    // digits currentIndex is 2, so tvList[2] is cleared and currentIndex becomes
                    // 1. At -1 nothing happens, and position 9 reaches this branch but does
                    // nothing.
                    if (position == 11 && currentIndex - 1 >= -1) {
                        tvList[currentIndex--].setText("");
                    }
                }
            }
        });
    }

    public OnPasswordInputFinish onPasswordInputFinish;

    public KeyboardDialog setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
        return this;
    }

    /**
     * Holds the last completed six-character string, even when it was rejected for lack of a
     * password. It is null before any completion.
     */
    public String getStrPassword() {
        return strPassword;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        onPasswordInputFinish.cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onPasswordInputFinish.dismiss();

    }

    public final class ViewHolder {
        public TextView btnKey;
        public TextView btnWord;
        public RelativeLayout rlBg;
        public RelativeLayout rlIv;
    }


    /**
     * Resetting currentIndex makes the next digit go into the first box again.
     */
    public void clearPassWord(){
        for (int i = 0; i < tvList.length; i++) {
            tvList[i].setText("");
        }
        currentIndex = -1;
    }

    public interface OnPasswordInputFinish {
       public void inputFinish(String password);


       public void cancel();
       public void dismiss();
    }

}
