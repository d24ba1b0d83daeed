/*
 * Runs a calculator screen that keeps the typed expression as a list of tokens, evaluates it
 * through Manger on "=", and can read keys and results aloud. initView binds the views and routes
 * most keys to onClick, and initData then loads the sound preference, builds SoundUtils on a
 * worker thread and seeds the token list with "0". onClick asks Manger.checkInput how each key
 * fits after the last token, adjusts that answer for bracket balance and the just-evaluated state,
 * then edits the list and redraws it. Result read-outs are queued in sounds and drained one item
 * per 500 ms tick: a Timer posts to the Handler, which plays and removes the head.
 */
package com.fensazo.wsjtds.ui.activity.other.caculater;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CaculaterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preference key for the sound toggle, stored as a boolean through SPUtil: read in initData
     * and written in ChangeSound.
     */
    public static String IS_NEED_SOUND = "is_need_sound";
    /**
     * Single worker thread used only to create SoundUtils off the UI thread; onDestroy shuts it
     * down.
     */
    private ExecutorService initexcutor;
    /**
     * Expression tokens: numbers being typed, operators, brackets or "π". The display is their
     * plain concatenation, and after "=" the list holds just the result, so onClick can always
     * read the last index.
     */
    ArrayList<String> m_express = new ArrayList<>();
    //暂时存储的数字
    String m_tmpStr = "0";
    //尚未输入（初始状态或刚显示结果）
    boolean m_isNoInput = true;
    //核心类
    Manger m_manger = new Manger();
    //是否显示结果
    boolean isShowResult = false;
    /**
     * When false, the clear, delete and queued sounds are still passed to Play with the flag off,
     * and key sounds are skipped entirely in PlaySound.
     */
    private boolean isneedsound;
    /**
     * FIFO of raw sound resource IDs waiting to be played by the handler; every click clears it,
     * so a new key press cuts off any read-out still in progress.
     */
    private List<Integer> sounds;
    private Timer SoundTimer;
    /**
     * Null until the worker-thread task finishes, so every caller checks for null first.
     */
    private SoundUtils soundUtils;
    @BindView(R.id.tv_curent_number)
    TextView text_express;
    @BindView(R.id.tv_numberrecord)
    TextView text_result;
    @BindView(R.id.iv_nosound)
    ImageView ivNosound;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_kl)
    TextView tvKl;
    @BindView(R.id.tv_kr)
    TextView tvKr;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_x)
    TextView tvX;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_equal)
    TextView tvEqual;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    /**
     * Back, the sound toggle and copy get their own lambdas; every other key goes through onClick,
     * which switches on the view ID.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.daxiaoxie_statubar), true);
        }
        ivBack.setOnClickListener(view -> finish());
        ivNosound.setOnClickListener(view -> ChangeSound());
        //绑定点击事件，通一处理
        tvClear.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // Copy bypasses onClick, so it neither clears the sound queue nor changes the expression.
        tvCopy.setOnClickListener(v -> CopyResult());
        tvKl.setOnClickListener(this);
        tvKr.setOnClickListener(this);
        tvB.setOnClickListener(this);
        tvC.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tvX.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tv0.setOnClickListener(this);
        tvPoint.setOnClickListener(this);
        tvEqual.setOnClickListener(this);


    }

    /**
     * Copies whatever text_result shows: after "=", that is the expression just evaluated, while
     * the result itself sits in text_express; after clear it is empty.
     */
    private void CopyResult() {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text_result.getText());
        showToastShort("复制成功");
    }

    /**
     * Flips and persists the flag, then uses the same icon mapping as initData: shenyin2 for on,
     * jinyin for off.
     */
    private void ChangeSound() {
        isneedsound = !isneedsound;
        SPUtil.put(mContext, IS_NEED_SOUND, isneedsound);
        if (isneedsound) {
            ivNosound.setImageResource(R.mipmap.shenyin2);
        } else {
            ivNosound.setImageResource(R.mipmap.jinyin);
        }
    }

    @Override
    protected void initData() {
        isneedsound = (boolean) SPUtil.get(mContext, IS_NEED_SOUND, false);
        if (isneedsound) {
            ivNosound.setImageResource(R.mipmap.shenyin2);
        } else {
            ivNosound.setImageResource(R.mipmap.jinyin);
        }
        // SoundUtils may still be null when the first keys arrive; each user of it handles that
        // case.
        initexcutor = Executors.newSingleThreadExecutor();
        initexcutor.execute(new Runnable() {
            @Override
            public void run() {
                soundUtils = SoundUtils.getInstance(mContext);
            }
        });
        SoundTimer = new Timer();
        sounds = new ArrayList<>();
        // Starts with no delay and ticks every 500 ms on the timer thread, posting only when
        // something is queued. For example, "=" giving 12 queues equal, num1 and num2, which play
        // over about 1.5 s.
        SoundTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (sounds.size() != 0) {
                    handler.sendEmptyMessage(0);
                }
            }
        }, 0, 500);
        // Seeds the list with "0" so the first key always has a last token to extend or replace.
        m_express.add(m_tmpStr);
    }

    /**
     * Queues one sound per character, but only for text matching an optional minus, digits and an
     * optional fraction. "Error" is therefore silent, and the minus has no case, so "-3.5" queues
     * num3, point, num5.
     */
    private void PlayResultSound(String text) {
        Pattern p = Pattern.compile("^(\\-?)\\d+(\\.\\d+)?$");//数字（可为负数）
        Matcher m = p.matcher(text);
        if (!m.matches()) {//不是数字则不播放
            return;
        }
        char[] c = text.toCharArray();
        if (sounds == null) {
            sounds = new ArrayList<>();
        }
        for (char c1 : c) {
            String s = String.valueOf(c1);
            switch (s) {
                case "0":
                    sounds.add(R.raw.num0);
                    break;
                case "1":
                    sounds.add(R.raw.num1);
                    break;
                case "2":
                    sounds.add(R.raw.num2);
                    break;
                case "3":
                    sounds.add(R.raw.num3);
                    break;
                case "4":
                    sounds.add(R.raw.num4);
                    break;
                case "5":
                    sounds.add(R.raw.num5);
                    break;
                case "6":
                    sounds.add(R.raw.num6);
                    break;
                case "7":
                    sounds.add(R.raw.num7);
                    break;
                case "8":
                    sounds.add(R.raw.num8);
                    break;
                case "9":
                    sounds.add(R.raw.num9);
                    break;
                case ".":
                    sounds.add(R.raw.point);
                    break;
            }
        }
    }

    //控制输入
    @Override
    public void onClick(View v) {
        // A first switch turns the key into input text or fully handles clear, delete and "="; a
        // second switch then applies the checkInput code. Codes 1 and 5 append a new token, 2
        // extends the last one, 3 and 6 replace it, and 4 rejects the key.
        int isCorrent = 0;
        String m_currentClickViewText = "";
        sounds.clear();
        switch (v.getId()) {
            case R.id.tv_clear:
            case R.id.iv_delete:
                if (v.getId() == R.id.tv_clear) {
                    if (soundUtils != null) {
                        soundUtils.Play(R.raw.clear, isneedsound);
                    }
                    // Resets to a single "0" token and marks the state as no input, so the next
                    // digit replaces the 0.
                    m_express.clear();
                    m_tmpStr = "0";
                    m_express.add(m_tmpStr);
                    text_express.setText(m_tmpStr);
                    text_result.setText("");
                    m_isNoInput = true;
                    return;

                } else {//表达公式删除一位
                    if (soundUtils != null) {
                        soundUtils.Play(R.raw.delete, isneedsound);
                    }

                    // With one token, delete trims the shown text ("123" becomes "12"). A single
                    // character, or the state right after "=" or clear, resets to "0" instead.
                    if (m_express.size() == 1) {
                        String text11 = text_express.getText().toString();
                        //一个字符  或 在只有1位数时按删除直接变为0
                        if (String.valueOf(m_express.get(0)).length() == 1 || m_isNoInput == true) {
                            m_express.clear();
                            m_tmpStr = "0";
                            m_express.add(m_tmpStr);
                            text_express.setText(m_tmpStr);
                            text_result.setText("");
                            m_isNoInput = true;
                        } else {
                            //删除最后一个字符
                            String tex = text11.substring(0, text11.length() - 1);
                            m_express.set(0, tex);
                            text_express.setText(tex);
                            text_result.setText("");
                        }
                        return;
                    }
                    // Operators, brackets and one-digit numbers are one-character tokens and are
                    // removed whole. Longer numbers lose their last digit: ["12","+","34"] becomes
                    // ["12","+","3"], then ["12","+"], then ["12"].
                    String lastStr = m_express.get(m_express.size() - 1);
                    //如果最后一项只有一个字符则直接删除该项
                    if (lastStr.length() == 1) {
                        //表达式中删除最后一个字符串
                        m_express.remove(m_express.size() - 1);
                        // m_tmpStr must track the new last token because checkInput judges the
                        // next key against it.
                        m_tmpStr = m_express.get(m_express.size() - 1);
                    } else {
                        lastStr.length();
                        String tex = lastStr.substring(0, lastStr.length() - 1);
                        m_express.set(m_express.size() - 1, tex);
                        m_tmpStr = tex;
                    }
                    //字符串拼接显示
                    String showStr = "";
                    for (int i = 0; i < m_express.size(); i++) {
                        showStr += m_express.get(i);
                    }
                    text_express.setText(showStr);
                }
                break;

            // Case order does not matter in a Java switch: digits, operators and the point fall
            // here, take the key label as input and play it at once.
            default:
                //获取 输出数据
                TextView tv = (TextView) v;
                String text = tv.getText().toString();
                PlaySound(text);
                m_currentClickViewText += text;
                break;
            // This key enters "π" rather than its label, and no key sound is played.
            case R.id.tv_b:
                m_currentClickViewText += "π";
                break;
            // Setting the no-input flag first means the next digit replaces the shown value, even
            // when there is nothing to evaluate.
            case R.id.tv_equal:
                m_isNoInput = true;
                if (m_express.size() <= 1) {
                    return;
                }
                //开始运算
                //运算逻辑封装到 Manger 中
                String result = m_manger.caculate(m_express);
                //将未运算的表达式显示到 text_result上
                String text2 = text_express.getText().toString();
                // The evaluated expression moves to the small record line, and the result takes
                // its place in the main line.
                text_result.setText(text2);

                //最终表达式值
                m_express.clear();
                text_express.setText(result);
                // The equal sound goes first, then PlayResultSound appends the digits of the
                // result.
                sounds.add(R.raw.equal);
                //播放结果的声音;
                PlayResultSound(result);
                if (result.equals("Error")) {
                    //运算结果错误
                    Toast.makeText(this, "输入错误", Toast.LENGTH_SHORT).show();
                } else if (result.equals("Error")) {
                    Toast.makeText(this, "错误", Toast.LENGTH_SHORT).show();
                }
                // The display keeps "Error", but the token list continues from "0".
                if (result.equals("Error")) {
                    result = 0 + "";
                }
                m_express.add(result);
                m_tmpStr = result;
                return;
        }
        // A key with an empty label produces no input and changes nothing.
        if (m_currentClickViewText.equals(""))
            return;
        isCorrent = m_manger.checkInput(m_tmpStr, m_currentClickViewText);
        //确定输入的是不是） 并且这个右括号前必须有一个（
        if (")".equals(m_currentClickViewText) && isCorrent == 1) {
            // Counts brackets already in the list: ["(","2","+","3"] gives 1 against 0, so ")" is
            // accepted; once it is added, the counts are 1 and 1 and another ")" is refused with
            // code 4.
            int kl = 0;
            int kr = 0;
            //然后得知前面的（的个数
            for (int i = 0; i < m_express.size(); i++) {
                if ("(".equals(m_express.get(i))) {
                    kl++;
                } else if (")".equals(m_express.get(i))) {
                    kr++;
                }
            }
            //(的个数不大于) 的个数时不可输入)
            if (kl <= kr) {
                isCorrent = 4;
            }
        } else {
            // Right after "=" or clear, a digit that would extend the last token (code 2) replaces
            // it instead, so result 5 followed by "3" shows 3. A refused key that
            // Manger.checkIs_ORDER_1 accepts also replaces the last token, via code 6 or 3, which
            // act the same below.
            if (m_isNoInput) {
                if (m_manger.isNum(m_currentClickViewText) && isCorrent == 2) {
                    //替换数字为当前数字
                    isCorrent = 3;
                } else if (isCorrent == 4) {
                    if (m_manger.checkIs_ORDER_1(m_currentClickViewText)) {
                        if (m_manger.mustHasBracketBehind(m_currentClickViewText)) {
                            isCorrent = 6;
                            //其余运算符号
                        } else {
                            isCorrent = 3;
                        }
                    }
                }
            }
        }
        // The input has already been validated, so this only applies the edit; m_tmpStr follows
        // the new last token.
        switch (isCorrent) {
            case 1:
                //能接上：接在后面（新加一项）并且设置为最末一项
                m_express.add(m_currentClickViewText);
                m_tmpStr = m_currentClickViewText;
                break;
            case 2:
                // 修改最后一项
                m_tmpStr = m_express.get(m_express.size() - 1);
                m_tmpStr += m_currentClickViewText;
                m_express.set(m_express.size() - 1, m_tmpStr);
                break;
            case 3:
                // 替换最后一项
                m_tmpStr = m_express.get(m_express.size() - 1);
                m_tmpStr = m_currentClickViewText;
                m_express.set(m_express.size() - 1, m_tmpStr);
                break;
            case 4:
                // The list is left unchanged, yet the display is still redrawn and the no-input
                // flag is cleared below.
                Toast.makeText(this, "不可输入", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                m_express.add(m_currentClickViewText);

                m_tmpStr = m_currentClickViewText;
                break;
            case 6:
                // 替换最后一项
                m_tmpStr = m_express.get(m_express.size() - 1);
                m_tmpStr = m_currentClickViewText;
                m_express.set(m_express.size() - 1, m_tmpStr);
                break;

        }

        //将输入加到显示面板上
        String text3 = "";
        // Rebuilds the display from every token after each accepted or refused key.
        for (int i = 0; i < m_express.size(); i++) {
            text3 += m_express.get(i);
        }
        text_express.setText(text3);
        //已有输入
        m_isNoInput = false;
    }

    /**
     * Plays at once instead of through the queue, and only when sound is on and SoundUtils is
     * ready. Labels with no mapping, such as brackets or π, leave soundid at -1.
     */
    private void PlaySound(String text) {
        if (!isneedsound || soundUtils == null) {
            return;
        }
        int soundid = -1;
        switch (text) {
            case "0":
                soundid = R.raw.num0;
                break;
            case "1":
                soundid = R.raw.num1;
                break;
            case "2":
                soundid = R.raw.num2;
                break;
            case "3":
                soundid = R.raw.num3;
                break;
            case "4":
                soundid = R.raw.num4;
                break;
            case "5":
                soundid = R.raw.num5;
                break;
            case "6":
                soundid = R.raw.num6;
                break;
            case "7":
                soundid = R.raw.num7;
                break;
            case "8":
                soundid = R.raw.num8;
                break;
            case "9":
                soundid = R.raw.num9;
                break;
            case ".":
                soundid = R.raw.point;
                break;
            case "+":
                soundid = R.raw.add;
                break;
            case "-":
                soundid = R.raw.minus;
                break;
            case "×":
                soundid = R.raw.multiply;
                break;
            case "÷":
                soundid = R.raw.divide;
                break;
        }
        // -1 matches no case here, so unmapped keys stay silent.
        switch (soundid) {
            case R.raw.num0:
            case R.raw.num1:
            case R.raw.num2:
            case R.raw.num3:
            case R.raw.num4:
            case R.raw.num5:
            case R.raw.num6:
            case R.raw.num7:
            case R.raw.num8:
            case R.raw.num9:
            case R.raw.point:
            case R.raw.add:
            case R.raw.minus:
            case R.raw.multiply:
            case R.raw.divide:
                soundUtils.Play(soundid);
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_caculater;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SoundTimer != null) {
            SoundTimer.cancel();
        }
        if (initexcutor != null) {
            initexcutor.shutdownNow();
        }
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Created on the activity's thread, so playback runs there; each message plays and removes the
     * queue head. The mute flag is passed along, so a muted queue still empties silently.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (sounds.size() != 0) {
                    if (soundUtils != null) {
                        soundUtils.Play(sounds.get(0), isneedsound);
                    }
                    sounds.remove(0);
                }
            }
        }
    };
}
