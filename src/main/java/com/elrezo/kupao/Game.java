/*
 * Runs a touch game on a Canvas as a state machine. A thread started in the constructor requests a
 * repaint and sleeps 40 ms in a loop, and paint runs the current state's logic, then its draw
 * routine, into an off-screen buffer that is copied to the screen. setState calls the old state's
 * exit routine and then the new state's init. The init routines fill the shared imgmap, buttons
 * and effect lists, and the exits drop them through allClear. Pointer events are scaled into game
 * coordinates and dispatched by curState, and progress fields move to and from record 1 of a
 * RecordStore in one fixed order.
 */
package com.elrezo.kupao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.cl.sms.SmsSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * The constructor stores this instance in the static myGame, which the select-level callback and
 * the level grid painter read back.
 */
public class Game extends Canvas implements Runnable {
    /**
     * Screen states. setState, paint and the pointer handlers each switch on these. A value with
     * no case there, such as GST_EXIT, gets no init or exit routine, and paint then draws nothing
     * new, so the buffer keeps its last frame.
     */
    public static final int GST_NONE = -1;
    public static final int GST_LOGO = 0;
    public static final int GST_MENU = 1;
    public static final int GST_GAMERUN = 2;
    public static final int GST_EXIT = 3;
    public static final int GST_HELP = 4;
    public static final int GST_HIGHEST = 5;
    public static final int GST_REWARD = 6;
    public static final int GST_SELECT_LEVEL = 7;
    public static final int GST_SHOP = 8;
    public static final int GST_LEVEL_OVER = 9;
    /**
     * curState picks the branch in paint and in every pointer handler. Both start at -1, so the
     * constructor's first setState runs no exit routine. preState holds the state being left while
     * setState runs its exit routine.
     */
    private int preState = -1;
    private int curState = -1;

    /**
     * Reward tables, indexed like rewards_condition_num: protection, kills, unlocked levels,
     * time-mode score, money, endless-mode score and best combo. Within a table the rows rise in
     * requirement, and the first row whose column 0 is still 0 is the current target. Claiming a
     * row sets that column to 1.
     */
    private int[] reward_array[][];
    /**
     * Score of the current attempt. It is reset by initGameRun, by the replay button and, in
     * normal mode, by loadLevel.
     */
    private int game_score;
    /**
     * Money granted by the last level-over screen, computed in initLevelOver as cur_level *
     * level_stars[cur_level - 1] * 10.
     */
    private int game_reward;
    /**
     * Stays true until initLogo builds the default tables. The constructor reads saved data before
     * entering the logo state, so a stored false skips the defaults and keeps the loaded progress.
     */
    private boolean isFirstGame = true;
    /**
     * Lifetime counters that the reward screen compares against reward_array; all are saved with
     * the rest of the progress. reward0 counts ENEMY_GIRL entities that leave the bottom of the
     * stage and reward1 counts kills. reward3 and reward5 sum the scores of time and endless
     * attempts, added in exitGameRun.
     */
    private int reward0_protect_num = 0;
    private int reward1_killed_num = 0;
    /**
     * Number of normal-mode levels that may be played, counting from level 1. Grid item i is
     * unlocked when i < normal_unlock_counts, and time mode plays the level with this number.
     */
    private int normal_unlock_counts = 1;
    private int reward3_time_mode_score = 0;
    private int reward5_endless_mode_score = 0;
    /**
     * Highest combo_times value reached in any attempt.
     */
    private int reward6_highest_combo_num = 0;
    /**
     * Money shown on the shop, reward and score screens. It starts at 5000 unless readGameData
     * loads a saved value.
     */
    public int cur_money = 5000;
    /**
     * Skill item stocks. The shop raises them only while they are below max_num, and
     * gameRunReleased spends one each time a skill fires.
     */
    private int clip_hunter_num = 3;
    private int boom_num = 3;
    private int fire_num = 3;
    private int thunder_num = 3;
    private int timer_num = 3;
    private final int max_num = 99;
    /**
     * On the shop screen, the row under the last press, from (y - 178) / 86. On the high-score
     * screen, the chosen mode tab, 0 to 2. -1 when nothing is chosen.
     */
    private int select_index = -1;
    /**
     * Scrolling list for the help pages and the level grid. Their init routines create it and
     * their exits set it to null, so only those states may touch it.
     */
    private CLBtList listMap = null;
    /**
     * Prices in money, checked and deducted in shopReleased.
     */
    private final int clip_hunter_price = 299;
    private final int boom_price = 799;
    private final int fire_price = 899;
    private final int thunder_price = 499;
    private final int timer_price = 199;
    /**
     * Item index returned by the last list release, -1 for none. The reward list highlights it,
     * and the level grid turns it into a level number.
     */
    private int releasedIndex = -1;
    /**
     * One-based level being played, 1 to 60. It is static, so it keeps its value across state
     * changes.
     */
    public static int cur_level;
    /**
     * 0 shows the mode picker on the level-select screen. Any other value is one of the three mode
     * constants below, which setSelectMode also uses as its case values.
     */
    private int cur_mode = 0;
    private final int NORMAL_MODE = 1;
    private final int TIME_MODE = 2;
    private final int ENDLESS_MODE = 3;
    /**
     * imgBuffer is the off-screen frame. Every draw routine paints through bg, and
     * drawBufferToScreen copies the finished frame in paint's finally block.
     */
    private static Image imgBuffer;
    /**
     * Background of the jifeiMenu overlay, loaded by initJifei.
     */
    public static Image jifeibg;
    private static Graphics bg;
    /**
     * Paired normal and pressed images that initJifei loads and hands to the jifeiMenu items.
     */
    public static Image xinJin0;
    public static Image xinjin00;
    public static Image xinjin1;
    public static Image xinjin2;
    public static Image xinjin3;
    public static Image xinjin4;
    public static Image baoshi0;
    public static Image baoshi00;
    public static Image baoshi1;
    public static Image baoshi2;
    public static Image baoshi3;
    public static Image baoshi4;
    /**
     * Counter backgrounds and the digit strip for the overlay. drawImageNumber cuts numImg into
     * ten equal cells.
     */
    public static Image jinbibg;
    public static Image baoshibg;
    public static Image numImg;
    public static Image exit0;
    public static Image exit00;
    public static Image shopMenu0;
    public static Image shopMenu00;
    public static Image xinJin11;
    public static Image xinjin22;
    public static Image xinjin44;
    public static Image xinjin33;
    public static Image baoshi11;
    public static Image baoshi22;
    public static Image baoshi33;
    public static Image baoshi44;
    public static Image jinbijiajia0;
    public static Image jinbijiajia00;
    public static Image baoshijiajia0;
    public static Image baoshijiajia00;
    public static Image dalibao0;
    public static Image dalibao00;
    /**
     * Settings toggled from the menu and pause screens. isMusicOn and isSoundOn gate playMusic and
     * playSound, and isShakeOn gates vibration. Of these, only isShakeOn is saved.
     */
    public static boolean isMusicOn = true;
    public static boolean isShakeOn = true;
    public static boolean isSoundOn = true;
    /**
     * Set while the canvas is hidden. run then skips repaint, so neither logic nor drawing
     * advances.
     */
    public static boolean isPause = false;
    /**
     * Frame length. sleep_time_second is the same value in seconds, by which the time-mode clock
     * counts down each frame.
     */
    private static final byte sleep_time_millisecond = 40;
    private static final float sleep_time_second = 0.04F;
    /**
     * initJifei fills slots 0 to 9. Slots 0 to 7 are the purchase items, 8 closes the overlay and
     * 9 opens it from the menu.
     */
    public static MenuItem jifeiMenu[] = new MenuItem[13];
    public static int GST_GAME_SHOP = 100;
    public static int GST_GAME_SHOPMENU = 101;
    /**
     * While true, the menu screen draws the jifeiMenu overlay on top and sends every touch to the
     * overlay instead of the menu buttons.
     */
    public static boolean isShop = false;
    public static boolean isHeng = false;
    /**
     * Set when the revive dialog opens, and cleared by its buttons or by initGameRun. This allows
     * only one dialog while hearts stay at zero.
     */
    public static boolean isInto;
    /**
     * Loop condition of run. Once it is false, the loop ends and the app is destroyed.
     */
    public static boolean isRunning = true;
    private static final int GST_LEVEL = 0;
    /**
     * Type codes for drawNum. Each maps to the name prefix of a set of digit images.
     */
    public static final int NUM_SMALL = 0;
    public static final int NUM_MIDDLE = 1;
    public static final int NUM_BIG = 2;
    public static final int NUM_MIDDLE_PURPLE = 3;
    public static final int NUM_MIDDLE_RED = 4;
    public static final int NUM_START = 5;
    public static final int NUM_BIG_SCORE = 6;
    public static final int combo_0_ = 7;
    public static final int combo_1_ = 8;
    public static final int combo_2_ = 9;
    /**
     * Alignment for drawNum. LEFT puts the first digit's centre at x; RIGHT puts the last digit's
     * centre at x.
     */
    public static final int ANCHOR_LEFT = 0;
    public static final int ANCHOR_RIGHT = 1;
    /**
     * Ten digit images per set are loaded with this bound. drawNum also accepts it as a type code
     * for the reward_num digit prefix.
     */
    public static final int reward_num = 10;
    /**
     * List of the seven reward categories, built in initReward.
     */
    private CLBtList achieveList = null;
    /**
     * Buttons of the current state. Each init routine builds a new array and the indexes mean
     * different things per state, so a handler must only run while its own state's array is in
     * place.
     */
    private MenuItem[] buttons = null;
    /**
     * One flag per enemy type 0 to 8. Each is true until that type's introduction card has been
     * shown, and the false value is then saved.
     */
    private boolean[] enemy_frist_show_flag;
    /**
     * Progress values per reward category, copied when the reward screen opens. Claims made there
     * raise cur_money but not index 4 of this copy until the screen is entered again.
     */
    private int[] rewards_condition_num;
    /**
     * RecordStore name. Progress lives in record 1.
     */
    private static final String DB = "game_data_base";
    /**
     * Image cache keyed by name. allClear empties it on every state exit, so each init routine
     * must load every image its draw routine looks up.
     */
    public HashMap<String, Image> imgmap;
    /**
     * Animated effects of the current state: title effects on the menu, purchase and highlight
     * animations in the shop, tap hints on help, combo popups during a run and the three stars on
     * the level-over screen.
     */
    private ArrayList<CLEffect> efclist;
    /**
     * Combo number shown by each popup. It is kept parallel to efclist during the run, so entries
     * are added and removed together.
     */
    private ArrayList<Integer> combolist;
    /**
     * Enemies and skill effect entities on stage. loadLevel creates the list and allClear nulls
     * it.
     */
    public ArrayList<Enemy> emylist;
    public static Game myGame;
    /**
     * Marker that slides along the progress bar in normal mode, from the previous wave's position
     * to the new one.
     */
    private CLEffect girl_head_effect;
    /**
     * Kills in the current chain minus one. -1 means no chain, and each kill first increments it.
     */
    private int combo_times;
    /**
     * Top five scores per mode: normal, time and endless.
     */
    private int N_highest_score[];
    private int T_highest_score[];
    private int E_highest_score[];
    /**
     * Indexes into skill_index and skill_time. Slot 0 is shared and records the most recently
     * chosen skill.
     */
    private static final int clip_flag = 1;
    private static final int thunder_flag = 2;
    private static final int boom_flag = 3;
    private static final int timer_flag = 4;
    private static final int fire_flag = 5;
    /**
     * is_run_pause freezes the run. pause_type -1 shows the pause menu; 0 to 8 shows the
     * introduction card of that enemy type.
     */
    private boolean is_run_pause = false;
    private byte pause_type = -1;
    /**
     * Per skill slot: -1 when idle, the flag value while the icon is held under the finger, and 10
     * or more once released. logicGameRun adds 10 on each frame the skill is still timed.
     */
    private int[] skill_index;
    /**
     * Per skill slot, the logicTime frame at which the skill ends, or -1 when none is running. At
     * 40 ms a frame, 125 frames last 5 seconds.
     */
    private int[] skill_time;
    /**
     * Y of the release that fired thunder. The strike hits enemies whose box spans this line.
     */
    private int thunder_Y;
    /**
     * Seconds left in time mode, recomputed each frame by drawGameRun.
     */
    private float time;
    /**
     * Frames since the last setState. paint increments it and logicGameRun undoes the increment
     * while paused. Skill and combo deadlines are stored as values of it.
     */
    public static int logicTime = 0;
    /**
     * Last touch point in game coordinates. A held skill icon follows it, and -100 keeps the icon
     * off screen.
     */
    private int PX = -1;
    private int PY = -1;
    /**
     * logicTime frame at which the combo chain ends. A kill sets it 250 frames, about 10 seconds,
     * ahead.
     */
    private int combo_time_second;
    /**
     * Best number of hearts left per level, 0 to 3, indexed by level minus one. It drives the grid
     * stars and the level reward.
     */
    private int[] level_stars;
    /**
     * One flag per star on the level-over screen, so each star's sound plays only once.
     */
    private boolean[] flag_stars;
    /**
     * Sequence state passed to the thunder animation each frame.
     */
    public short[] thunderAsc = new short[2];
    /**
     * fireList holds the 25 short[4] flame entries built in initGameRun. Index 0 is the animation
     * frame; 2 and 3 are the position.
     */
    public int fireListPos;
    public Vector fireList = new Vector();
    /**
     * Hearts left, 0 to 3. Outside time mode, each enemy that leaves the bottom costs one.
     */
    private int heart_count = 3;
    /**
     * Fraction of the waves produced so far, used to place the girl head on the progress bar.
     */
    private float rate = 0.0f;
    /**
     * Crack animations drawn over lost hearts. drawGameRun prunes them once they finish.
     */
    private ArrayList<CLEffect> efclist_broken;
    /**
     * Chooses the _E variants of text images.
     */
    public static boolean isEnglish = false;
    /**
     * Base of the time-mode clock in seconds. The timer skill adds 10.
     */
    private float Time_Mode_time = 90.0F;
    /**
     * Result of the finished level as given to setResultType. It selects the win or loss layout.
     */
    private boolean levle_cur_state = false;

    /**
     * Order matters here. myGame is set first for the callbacks that read it. readGameData runs
     * before setState(GST_LOGO) so initLogo sees the stored isFirstGame. The buffer exists before
     * the repaint thread starts, because paint draws through bg.
     */
    public Game() {
        myGame = this;
        setFullScreenMode(true);
        readGameData();
        setState(GST_LOGO);
        createBuffer();
        MusicSound.initSound();
        isEnglish = false;
        new Thread(this).start();
        DebugCode.logic3();

    }

    /**
     * Runs the exit routine of the current state, then the init of the new one. Re-entering the
     * same state runs both, which rebuilds that state from scratch. Code that needs the new
     * state's buttons or lists must run after this call.
     */
    public void setState(int newState) {
        DebugCode.logic1();
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        // Frame counts restart per state, so any deadline stored as a logicTime value must be
        // recreated after a switch, as initGameRun does.
        logicTime = 0;
        preState = curState;
        switch (preState) {
            case GST_LOGO:
                exitLogo();
                break;
            case GST_MENU:
                exitMenu();
                break;
            case GST_GAMERUN:
                exitGameRun();
                break;
            case GST_HELP:
                exitHelp();
                break;
            case GST_HIGHEST:
                exitHighest();
                break;
            case GST_REWARD:
                exitReward();
                break;
            case GST_SELECT_LEVEL:
                exitSelectLevel();
                break;
            case GST_SHOP:
                exitShop();
                break;
            case GST_LEVEL_OVER:
                exitLevelOver();
                break;
        }
        curState = newState;
        switch (curState) {
            case GST_LOGO:
                initLogo();
                break;
            case GST_MENU:
                initMenu();
                break;
            case GST_GAMERUN:
                initGameRun();
                break;
            case GST_HELP:
                initHelp();
                break;
            case GST_HIGHEST:
                initHighest();
                break;
            case GST_REWARD:
                initReward();
                break;
            case GST_SELECT_LEVEL:
                initSelectLevel();
                break;
            case GST_SHOP:
                initShop();
                break;
            case GST_LEVEL_OVER:
                initLevelOver();
                break;
        }
    }

    /**
     * Presses usually only arm buttons; the action happens on release. Multiplying before dividing
     * keeps the integer scaling close: a touch at half the screen width maps to half of
     * dConfig.S_WIDTH.
     */
    protected void pointerPressed(int x, int y) {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        // scale screen coordinates to the 480x800 game space
        int gameX = x * dConfig.S_WIDTH / screenWidth;
        int gameY = y * dConfig.S_HEIGHT / screenHeight;

        switch (curState) {
            case GST_GAMERUN:
                gameRunPressed(gameX, gameY);
                break;
            case GST_MENU:
                menuPressed(gameX, gameY);
                break;
            case GST_LEVEL_OVER:
                levelOverPressed(gameX, gameY);
                break;
            case GST_SELECT_LEVEL:
                selectLevelPressed(gameX, gameY);
                break;
            case GST_HELP:
                helpPressed(gameX, gameY);
                break;
            case GST_HIGHEST:
                highestPressed(gameX, gameY);
                break;
            case GST_REWARD:
                rewardPressed(gameX, gameY);
                break;
            case GST_SHOP:
                shopPressed(gameX, gameY);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same coordinate scaling as pointerPressed. Most actions run here:
     * MenuItem.pointReleased reports which item was released on, and each state's handler acts on
     * that index.
     */
    protected void pointerReleased(int x, int y) {
        DebugCode.logic1();
        paopao.luolikuaipaoMove();

        int gameX = x * dConfig.S_WIDTH / screenWidth;
        int gameY = y * dConfig.S_HEIGHT / screenHeight;
        switch (curState) {
            case GST_GAMERUN:
                gameRunReleased(gameX, gameY);
                break;
            case GST_MENU:
                menuReleased(gameX, gameY);
                break;
            case GST_LEVEL_OVER:
                levelOverReleased(gameX, gameY);
                break;
            case GST_SELECT_LEVEL:
                selectLevelReleased(gameX, gameY);
                break;
            case GST_HELP:
                helpReleased(gameX, gameY);
                break;
            case GST_HIGHEST:
                highestReleased(gameX, gameY);
                break;
            case GST_REWARD:
                rewardReleased(gameX, gameY);
                break;
            case GST_SHOP:
                shopReleased(gameX, gameY);
                break;
            default:
                break;
        }
    }

    /**
     * Drags reach only the run (to move a held skill icon), the level grid, the help pages and the
     * reward list. Other states ignore them.
     */
    protected void pointerMove(int x, int y) {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        int gameX = x * dConfig.S_WIDTH / screenWidth;
        int gameY = y * dConfig.S_HEIGHT / screenHeight;
        switch (curState) {
            case GST_GAMERUN:
                gameRunMove(gameX, gameY);
                break;
            case GST_SELECT_LEVEL:
                listMap.pointMove(gameX, gameY);
                break;
            case GST_HELP:
                helpMove(gameX, gameY);
                break;
            case GST_REWARD:
                rewardMove(gameX, gameY);
                break;
            default:
                break;
        }
    }

    /**
     * Each frame runs the current state's logic, then its draw routine into the buffer. The buffer
     * is shown even when a step throws.
     */
    protected void paint(Graphics sg) {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        // One increment per frame. With the 40 ms sleep in run, 25 increments make about a second.
        logicTime++;
        // All drawing goes to the off-screen buffer, not to sg.
        Graphics g = bg;
        try {
            switch (curState) {
                case GST_LOGO:
                    doLogicLogo();
                    // Logic may call setState, whose exit routine clears imgmap and buttons.
                    // Drawing the old state afterwards would look up images that are gone, so each
                    // draw runs only if the state is unchanged.
                    if (curState == GST_LOGO) {
                        drawLogo(g);
                    }
                    break;
                case GST_MENU:
                    doLogicMenu();
                    if (curState == GST_MENU) {
                        drawMenu(g);
                    }
                    break;
                case GST_GAMERUN:
                    logicGameRun();
                    if (curState == GST_GAMERUN) {
                        drawGameRun(g);
                    }
                    break;
                case GST_HELP:
                    doLogicHelp();
                    if (curState == GST_HELP) {
                        drawHelp(g);
                    }
                    break;
                case GST_HIGHEST:
                    doLogicHighest();
                    if (curState == GST_HIGHEST) {
                        drawHighest(g);
                    }
                    doLogicHelp();
                    if (curState == GST_HELP) {
                        drawHelp(g);
                    }
                    break;
                case GST_REWARD:
                    logicReward();
                    if (curState == GST_REWARD) {
                        drawReward(g);
                    }
                    break;
                case GST_SELECT_LEVEL:
                    logicSelectLevel();
                    if (curState == GST_SELECT_LEVEL) {
                        drawSelectLevel(g);
                    }
                    break;
                case GST_SHOP:
                    logicShop();
                    if (curState == GST_SHOP) {
                        drawShop(g);
                    }
                    break;
                case GST_LEVEL_OVER:
                    logicLevelOver();
                    if (curState == GST_LEVEL_OVER) {
                        drawLevelOver(g);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A failure skips the rest of this frame's logic and drawing, but the finally block
            // still shows the buffer.
            e.printStackTrace();
        } finally {
            drawBufferToScreen(sg);
        }
    }

    /**
     * Called when the canvas is hidden. Pausing stops the repaint loop and the music.
     */
    public void hideNotify() {
        DebugCode.logic1();
        paopao.luolikuaipaoMove();
        intoPause();
    }

    /**
     * Resumes repainting and music, but a running game stays on its pause menu until the player
     * continues.
     */
    public void showNotify() {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        outPause();
    }

    /**
     * Sets the global pause, opens the pause menu when a run is active and pauses the music.
     */
    public void intoPause() {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        isPause = true;
        if (curState == GST_GAMERUN) {
            setRunPause(true);
            // -1 selects the pause menu rather than an enemy card.
            pause_type = -1;
        }
        stopMusic();
    }

    /**
     * Clears the global pause and restarts curMusic in a loop when music is enabled. It does not
     * close a run's pause menu.
     */
    public void outPause() {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        isPause = false;
        if (isMusicOn) {
            MusicSound.playMusic(MusicSound.curMusic, -1);
        }
    }

    /**
     * curMusic is replaced even when music is off, so that outPause or a later toggle plays the
     * track that belongs to the current screen.
     */
    private void playMusic(int musicID) {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        MusicSound.stopMusic(MusicSound.curMusic);
        MusicSound.curMusic = MusicSound
                .loadMusic(MusicSound.MUSIC_NAME[musicID]);
        if (isMusicOn) {
            MusicSound.playMusic(MusicSound.curMusic, -1);
        }
    }

    /**
     * Pauses rather than stops, so outPause can resume curMusic.
     */
    private void stopMusic() {
        DebugCode.logic2();
        paopao.luolikuaipaoMove();
        MusicSound.pauseMusic();
    }

    /**
     * Sound effects play only while isSoundOn is set.
     */
    public void playSound(int soundID) {
        DebugCode.logic2();
        paopao.luolikuaipaoMove();
        if (isSoundOn) {
            MusicSound.playSound(soundID);
        }
    }

    /**
     * Clears the frame to black.
     */
    public static void cls(Graphics g) {
        paopao.luolikuaipaoMove();
        cls(g, 0);
    }

    /**
     * Also resets the font and the clip to the full game space, so a clip left by a list painter
     * does not cut off the next frame.
     */
    public static void cls(Graphics g, int color) {
        paopao.luolikuaipaoMove();
        g.setColor(color);
        g.setFont(dConfig.F_LARGE);
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
        g.fillRect(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
    }

    /**
     * imgmap is emptied rather than dropped, because initLogo creates it only when it is null.
     * efclist, emylist and buttons become null, and the init routines create new ones on that null
     * check. listMap, combolist and the skill arrays are cleared by the state exits that own them.
     */
    private void allClear() {
        if (imgmap != null)
            imgmap.clear();
        if (efclist != null)
            efclist = null;
        if (emylist != null) {
            emylist = null;
        }
        buttons = null;
    }

    /**
     * Builds the achievement screen: the list of seven categories, a back button at index 0 and
     * claim buttons 1 to 7, one per category. myPaintReward sets each claim button's position
     * every frame.
     */
    private void initReward() {
        DebugCode.logic2();
        paopao.luolikuaipaoMove();
        imgmap.put("background", Tools.loadImage("background"));
        imgmap.put("BG_wall1", Tools.loadImage("BG_wall1"));
        if (isEnglish) {
            imgmap.put("achievement", Tools.loadImage("achievement_E"));
        } else {
            imgmap.put("achievement", Tools.loadImage("achievement"));
        }
        imgmap.put("btback", Tools.loadImage("btback"));
        imgmap.put("bottom1", Tools.loadImage("bottom1"));
        imgmap.put("be_selected", Tools.loadImage("be_selected"));
        imgmap.put("cup", Tools.loadImage("cup"));
        for (int i = 0; i < reward_num; i++) {
            imgmap.put("purple_m" + i, Tools.loadImage("purple_m" + i));
            imgmap.put("reward_num" + i, Tools.loadImage("reward_num" + i));
        }
        for (int i = 0; i < 7; i++) {
            if (isEnglish) {
                imgmap.put("reward" + i, Tools.loadImage("reward" + i + "_E"));
            } else {
                imgmap.put("reward" + i, Tools.loadImage("reward" + i));
            }
        }
        // The order here must match reward_array: table k of reward_array is judged against
        // rewards_condition_num[k].
        rewards_condition_num = new int[7];
        rewards_condition_num[0] = reward0_protect_num;
        rewards_condition_num[1] = reward1_killed_num;
        rewards_condition_num[2] = normal_unlock_counts;
        rewards_condition_num[3] = reward3_time_mode_score;
        rewards_condition_num[4] = cur_money;
        rewards_condition_num[5] = reward5_endless_mode_score;
        rewards_condition_num[6] = reward6_highest_combo_num;


        buttons = new MenuItem[8];
        buttons[0] = MenuItem.initWithImg(Tools.loadImage("btback"));
        buttons[0].setPosition(169, 648);

        for (int i = 1; i < buttons.length; i++) {
            if (isEnglish) {
                buttons[i] = MenuItem
                        .initWithImg(Tools.loadImage("bt_reward_E"));
            } else {
                buttons[i] = MenuItem.initWithImg(Tools.loadImage("bt_reward"));
            }
            // Placeholder position. myPaintReward paints each claim button beside its list item.
            buttons[i].setPosition(360, 244);
        }
        PX = -1;
        PY = -1;

        short rect[] = new short[4];
        rect[0] = 57;
        rect[1] = 168;
        rect[2] = 415;
        rect[3] = 450;
        // Seven items, one per reward category.
        achieveList = CLBtList.initBtList(CLBtList.TYPE_LIST_VCENTER, rect, 7,
                5, 1);
        achieveList.setFistItemPosition(57 + 10, 168 + 10);
        achieveList.setItemSpace(340, 86);
        achieveList.setPointRect(340, 86);
        Image imgBar[] = {Tools.loadImage("imgBar0"),
                Tools.loadImage("imgBar1")};
        achieveList.setProgressBar(imgBar);
        // No item is highlighted when the screen opens.
        releasedIndex = -1;
        if (isMusicOn) {
            playMusic(MusicSound.MUSIC_MENUBG_INDEX);
        }
    }

    /**
     * Drops the shared resources and resets the touch point and highlight.
     */
    private void exitReward() {
        DebugCode.logic1();
        paopao.luolikuaipaoMove();
        allClear();
        PX = -1;
        PY = -1;
        releasedIndex = -1;
    }

    /**
     * Forwards the drag to the list so it can scroll.
     */
    private void rewardMove(int x, int y) {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        PX = x;
        PY = y;
        achieveList.pointMove(x, y);
    }

    /**
     * Arms a button and starts list tracking.
     */
    private void rewardPressed(int x, int y) {
        DebugCode.logic1();
        paopao.luolikuaipaoMove();

        MenuItem.pointPressed(buttons, x, y);
        achieveList.pointPressed(x, y);
    }

    private void rewardReleased(int x, int y) {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        int menuIndex = MenuItem.pointReleased(buttons, x, y);
        // Back plays its own sound; claims play the confirm sound.
        if ((menuIndex != -1) && (menuIndex != 0)) {
            playSound(MusicSound.SOUND_CONFIRM_INDEX);
        } else {
            if (menuIndex == 0) {
                playSound(MusicSound.SOUND_TURN_BACK_INDEX);
            }
        }
        switch (menuIndex) {
            case 0:
                setState(GST_MENU);
                break;
        }
        // Claim button k pays category k - 1. For example, a first claim on the kill category
        // finds row {0, 1, 50}, marks it claimed and adds 50, and the next target becomes {0, 50,
        // 100}. The requirement itself is compared only in myPaintReward, which sets the button's
        // lock.
        if (menuIndex > 0 && menuIndex <= 7) {
            boolean flag = true;
            // claim the first reward tier of this row that has not been taken yet
            for (int i = 0; i < reward_array[menuIndex - 1].length; i++) {
                if (reward_array[menuIndex - 1][i][0] == 0) {
                    if (flag) {
                        flag = false;
                        reward_array[menuIndex - 1][i][0] = reward_array[menuIndex - 1][i][0] + 1;
                        cur_money += reward_array[menuIndex - 1][i][2];
                    }
                }
            }
        }
        // The item released on is kept for the be_selected highlight drawn in myPaintReward.
        releasedIndex = achieveList.pointReleased(x, y);
    }

    private void logicReward() {
        DebugCode.logic1();
        paopao.luolikuaipaoMove();
    }

    /**
     * Draws the background, title, money and list, then the back button last so it sits on top.
     */
    private void drawReward(Graphics g) {
        DebugCode.logic3();
        paopao.luolikuaipaoMove();
        cls(g);
        g.drawImage(imgmap.get("background"), 0, 0, 0);
        g.drawImage(imgmap.get("BG_wall1"), 240, 400, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(imgmap.get("achievement"), 240, 145, Graphics.HCENTER
                | Graphics.VCENTER);
        g.drawImage(imgmap.get("bottom1"), 240, 657, Graphics.HCENTER
                | Graphics.VCENTER);
        // Money at the top left, in purple digits.
        drawNum(g, NUM_MIDDLE_PURPLE, cur_money, 84, 143, ANCHOR_LEFT);

        myPaintReward(g, achieveList);

        buttons[0].paint(g);
    }

    /**
     * Draws only the items the list reports as visible, clipped to the list area. All claim
     * buttons are hidden first and only the drawn items' buttons are shown again, so items
     * scrolled out of view have no visible button.
     */
    private void myPaintReward(Graphics g, CLBtList btlist) {
        DebugCode.logic2();
        paopao.luolikuaipaoMove();
        g.setClip(btlist.edgBlock[0], btlist.edgBlock[1], btlist.edgBlock[2],
                btlist.edgBlock[3]);
        if (buttons != null) {
            for (int i = 1; i < buttons.length; i++) {
                if (buttons[i] != null)
                    buttons[i].setHide(true);
            }
        }
        // Each entry is an int[] used here as x, y, width, height and item index.
        Vector vItemsPos = btlist.getPaintItems();
        for (int i = 0; i < vItemsPos.size(); i++) {
            final int[] itemInfo = (int[]) vItemsPos.elementAt(i);
            g.setColor(0xff0000);
            if (itemInfo[4] == btlist.getIndex()) {
                g.setColor(0x00ff00);
            }
            // The last released item gets the selection frame behind it.
            if (itemInfo[4] == releasedIndex) {
                g.drawImage(imgmap.get("be_selected"), itemInfo[0]
                        + itemInfo[2] / 2 + 6, itemInfo[1] + itemInfo[3] / 2 + 3,
                        Graphics.HCENTER | Graphics.VCENTER);
            }
            g.drawImage(imgmap.get("cup"), itemInfo[0] + itemInfo[2] / 2 - 120,
                    itemInfo[1] + itemInfo[3] / 2, Graphics.HCENTER
                            | Graphics.VCENTER);
            g.drawImage(imgmap.get("reward" + itemInfo[4]), itemInfo[0] + itemInfo[2]
                            / 2, itemInfo[1] + itemInfo[3] / 2, Graphics.HCENTER
                            | Graphics.VCENTER);

            boolean flag = true;

            // The first unclaimed row gives the target shown under the title and decides the lock.
            // When every row of a category is claimed, no target is drawn and the button keeps its
            // last lock.
            for (int j = 0; j < reward_array[itemInfo[4]].length; j++) {
                if (reward_array[itemInfo[4]][j][0] == 0) {
                    if (flag) {
                        flag = false;
                        drawNum(g, reward_num, reward_array[itemInfo[4]][j][1],
                                itemInfo[0] + itemInfo[2] / 2 - 5, itemInfo[1]
                                        + itemInfo[3] / 2 + 23, ANCHOR_LEFT);
                        // For example, 60 kills against target {0, 50, 100} unlock the button,
                        // while 40 kills keep it locked.
                        if (rewards_condition_num[itemInfo[4]] >= reward_array[itemInfo[4]][j][1]) {
                            buttons[itemInfo[4] + 1].setLock(false);
                        } else {
                            buttons[itemInfo[4] + 1].setLock(true);
                        }
                    }
                }
            }

            // Current progress, right-aligned so it ends 28 px left of the item centre, beside the
            // target.
            drawNum(g, reward_num, rewards_condition_num[itemInfo[4]],
                    itemInfo[0] + itemInfo[2] / 2 - 28, itemInfo[1]
                            + itemInfo[3] / 2 + 23, ANCHOR_RIGHT);
            buttons[itemInfo[4] + 1].setHide(false);
            // Claim button 120 px right of the item centre.
            buttons[itemInfo[4] + 1].paint(g, itemInfo[0] + itemInfo[2] / 2
                    + 120, itemInfo[1] + itemInfo[3] / 2);
        }
        // Restores the full clip for the parts drawn after the list.
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
    }

    /**
     * Builds the shop for the mode in cur_mode: four item rows with buy buttons, four stock slots,
     * purchase animations for each item and a shine effect for the pressed row.
     */
    private void initShop() {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
        imgmap.put("background", Tools.loadImage("background"));
        imgmap.put("BG_wall1", Tools.loadImage("BG_wall1"));
        imgmap.put("shop", Tools.loadImage("shop"));
        imgmap.put("shine", Tools.loadImage("shine"));
        imgmap.put("bottom1", Tools.loadImage("bottom1"));
        imgmap.put("bottom2", Tools.loadImage("bottom2"));
        imgmap.put("bottom3_0", Tools.loadImage("bottom3_0"));
        imgmap.put("bottom3_1", Tools.loadImage("bottom3_1"));
        imgmap.put("be_selected", Tools.loadImage("be_selected"));
        if (isEnglish) {
            imgmap.put("boom", Tools.loadImage("boom_E"));
            imgmap.put("clip_hunter", Tools.loadImage("clip_hunter_E"));
            imgmap.put("fire", Tools.loadImage("fire_E"));
            imgmap.put("thunder", Tools.loadImage("thunder_E"));
            imgmap.put("time_adder", Tools.loadImage("time_adder_E"));
        } else {
            imgmap.put("boom", Tools.loadImage("boom"));
            imgmap.put("clip_hunter", Tools.loadImage("clip_hunter"));
            imgmap.put("fire", Tools.loadImage("fire"));
            imgmap.put("thunder", Tools.loadImage("thunder"));
            imgmap.put("time_adder", Tools.loadImage("time_adder"));
        }
        imgmap.put("price", Tools.loadImage("price"));
        imgmap.put("cilp_run", Tools.loadImage("cilp_run"));
        imgmap.put("boom_run", Tools.loadImage("boom_run"));
        imgmap.put("fire_run", Tools.loadImage("fire_run"));
        imgmap.put("timer_run", Tools.loadImage("timer_run"));
        imgmap.put("thunder_run", Tools.loadImage("thunder_run"));
        for (int i = 0; i < 10; i++) {
            imgmap.put("small" + i, Tools.loadImage("small" + i));
            imgmap.put("purple_m" + i, Tools.loadImage("purple_m" + i));
            imgmap.put("red_m" + i, Tools.loadImage("red_m" + i));
        }

        // Buttons 0 to 3 buy the item of rows 0 to 3; their y values are 85 to 87 px apart, close
        // to the 86 px rows used by shopPressed. Button 4 starts play, 5 goes back and 6 is a
        // transparent item at the bottom right.
        buttons = new MenuItem[7];
        if (isEnglish) {
            buttons[0] = MenuItem.initWithImg(Tools.loadImage("buy_E"));
            buttons[0].setPosition(360, 243);
            buttons[1] = MenuItem.initWithImg(Tools.loadImage("buy_E"));
            buttons[1].setPosition(360, 330);
            buttons[2] = MenuItem.initWithImg(Tools.loadImage("buy_E"));
            buttons[2].setPosition(360, 415);
            buttons[3] = MenuItem.initWithImg(Tools.loadImage("buy_E"));
            buttons[3].setPosition(360, 500);
        } else {
            buttons[0] = MenuItem.initWithImg(Tools.loadImage("buy"));
            buttons[0].setPosition(360, 243);
            buttons[1] = MenuItem.initWithImg(Tools.loadImage("buy"));
            buttons[1].setPosition(360, 330);
            buttons[2] = MenuItem.initWithImg(Tools.loadImage("buy"));
            buttons[2].setPosition(360, 415);
            buttons[3] = MenuItem.initWithImg(Tools.loadImage("buy"));
            buttons[3].setPosition(360, 500);
        }

        buttons[4] = MenuItem.initWithImg(Tools.loadImage("btplay1"));
        buttons[4].setPosition(308, 648);
        buttons[5] = MenuItem.initWithImg(Tools.loadImage("btback"));
        buttons[5].setPosition(169, 648);
        buttons[6] = MenuItem.initWithImg(Tools.loadImage("touming"));
        buttons[6].setPosition(430, 750);
        if (efclist == null)
            efclist = new ArrayList<CLEffect>();
        CLEffect effect;
        // The level-over stars and the girl head land on the first point pair once their move
        // ends, so the last pair is where a move starts. A bought icon therefore travels from its
        // row (114, 226) to its stock slot (113, 565) in 8 steps.
        effect = new CLEffect(imgmap.get("cilp_run"), 1);
        effect.setXY(113, 565, 114, 226, 8);
        effect.setZoom(1.0f, 0.1f, 8);
        effect.setframeDelay(1);
        effect.setActionCountNum(-1);
        efclist.add(effect);

        CLEffect effect1 = new CLEffect(imgmap.get("boom_run"), 1);
        effect1.setXY(196, 565, 114, 301, 8);
        effect1.setZoom(1.0f, 0.1f, 8);
        effect1.setframeDelay(1);
        effect1.setActionCountNum(-1);
        efclist.add(effect1);

        CLEffect effect2 = new CLEffect(imgmap.get("thunder_run"), 1);
        effect2.setXY(284, 565, 114, 391, 8);
        effect2.setZoom(1.0f, 0.1f, 8);
        effect2.setframeDelay(1);
        effect2.setActionCountNum(-1);
        efclist.add(effect2);

        CLEffect effect3 = new CLEffect(imgmap.get("timer_run"), 1);
        effect3.setXY(357, 565, 114, 477, 8);
        effect3.setZoom(1.0f, 0.1f, 8);
        effect3.setframeDelay(1);
        effect3.setActionCountNum(-1);
        efclist.add(effect3);

        // Effect 4 is the fire animation and uses the same row-3 path as the timer effect 3.
        // shopReleased starts effect 4 in endless mode and effect 3 in time mode.
        effect = new CLEffect(imgmap.get("fire_run"), 1);
        effect.setXY(357, 565, 114, 477, 8);
        effect.setZoom(1.0f, 0.1f, 8);
        effect.setframeDelay(1);
        effect.setActionCountNum(-1);
        efclist.add(effect);

        // Effect 5 is the shine on the pressed row. shopPressed places it, and the loops in
        // logicShop and drawShop skip it.
        effect = new CLEffect(imgmap.get("shine"), 3);
        effect.setXY(114, 226);
        effect.setframeDelay(5);
        effect.setActionCountNum(-1);
        efclist.add(effect);

        // No row is selected when the shop opens.
        select_index = -1;
    }

    /**
     * Drops the shared resources and clears the row selection.
     */
    private void exitShop() {
        DebugCode.logic1();
        paopao.luolikuaipaoMove();
        allClear();
        select_index = -1;
    }

    /**
     * Rewinds each purchase animation once its move ends. The path and zoom are set again and the
     * effect is hidden, so the next purchase plays it from the start.
     */
    private void logicShop() {
        DebugCode.logic2();
        paopao.luolikuaipaoMove();
        for (int i = 0; i < efclist.size(); i++) {
            if (i == 5) {
                continue;
            }
            if (efclist.get(i).isShowAct && efclist.get(i).isMoveEnd()) {
                if (i == 0) {
                    efclist.get(i).setXY(113, 565, 114, 226, 8);
                } else if (i == 1) {
                    efclist.get(i).setXY(196, 565, 114, 301, 8);
                } else if (i == 2) {
                    efclist.get(i).setXY(284, 565, 114, 391, 8);
                } else if (i == 3) {
                    efclist.get(i).setXY(357, 565, 114, 477, 8);
                } else if (i == 4) {
                    efclist.get(i).setXY(357, 565, 114, 477, 8);
                }
                efclist.get(i).setZoom(1.0f, 0.1f, 8);
                efclist.get(i).isShowAct = false;
            }
        }
    }

    /**
     * Draws the shop in layers: background, title and money, the stock slots, the row highlight,
     * the item rows with prices and counts, the flying purchase icons, and finally the buttons.
     */
    private void drawShop(Graphics g) {
        DebugCode.logic2();
        paopao.luolikuaipaoMove();
        g.drawImage(imgmap.get("background"), 0, 0, 0);
        g.drawImage(imgmap.get("BG_wall1"), 240, 400, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(imgmap.get("bottom2"), 240, 657, Graphics.HCENTER
                | Graphics.VCENTER);
        g.drawImage(imgmap.get("shop"), 240, 145, Graphics.HCENTER
                | Graphics.VCENTER);
        // Four stock slots along y 565 show each item icon at 0.8 zoom, with its count in red
        // digits. The fourth slot stays bottom3_0 unless the mode sells something there.
        g.drawImage(imgmap.get("bottom3_1"), 113, 565,
                Graphics.HCENTER | Graphics.VCENTER);
        drawNum(g, NUM_MIDDLE_PURPLE, cur_money, 84, 143, ANCHOR_LEFT);
        CLEffect.drawImage(g, imgmap.get("cilp_run"), 0, 0, imgmap.get(
                "cilp_run").getWidth(), imgmap.get("cilp_run").getHeight(),
                113, 565, Graphics.HCENTER | Graphics.VCENTER, 0, 0.8f, 0.0f);

        g.drawImage(imgmap.get("bottom3_1"), 196, 565,
                Graphics.HCENTER | Graphics.VCENTER);
        CLEffect.drawImage(g, imgmap.get("boom_run"), 0, 0, imgmap.get(
                "boom_run").getWidth(), imgmap.get("boom_run").getHeight(),
                196, 565, Graphics.HCENTER | Graphics.VCENTER, 0, 0.8f, 0.0f);

        g.drawImage(imgmap.get("bottom3_1"), 274,
                565, Graphics.HCENTER | Graphics.VCENTER);
        CLEffect.drawImage(g, imgmap.get("thunder_run"), 0, 0, imgmap.get(
                "thunder_run").getWidth(), imgmap.get("thunder_run")
                .getHeight(), 274, 565,
                Graphics.HCENTER | Graphics.VCENTER, 0, 0.8f, 0.0f);

        // The highlight centre is select_index * 86 + 225, so row 0 is at y 225 and row 3 at y
        // 483. Row 3 gets a highlight only in time and endless modes, since normal mode sells
        // nothing there.
        if (select_index == 0) {
            g.drawImage(imgmap.get("be_selected"), 242, select_index * 86 + 225,
                    Graphics.HCENTER | Graphics.VCENTER);
        } else if (select_index == 1) {
            g.drawImage(imgmap.get("be_selected"), 240, select_index * 86 + 225,
                    Graphics.HCENTER | Graphics.VCENTER);
        } else if (select_index == 2) {
            g.drawImage(imgmap.get("be_selected"), 240, select_index * 86 + 225,
                    Graphics.HCENTER | Graphics.VCENTER);
        } else if (select_index == 3 && (cur_mode == TIME_MODE || cur_mode == ENDLESS_MODE)) {
            g.drawImage(imgmap.get("be_selected"), 240, select_index * 86 + 225,
                    Graphics.HCENTER | Graphics.VCENTER);
        }
        // The shine goes under the item labels and prices.
        efclist.get(5).paintEffect(g);
        g.drawImage(imgmap.get("clip_hunter"), 195, 218, Graphics.HCENTER
                | Graphics.VCENTER);
        g.drawImage(imgmap.get("price"), 358, 205, Graphics.HCENTER
                | Graphics.VCENTER);
        drawNum(g, NUM_MIDDLE_PURPLE, clip_hunter_price, 354, 205, ANCHOR_LEFT);
        drawNum(g, NUM_MIDDLE_RED, clip_hunter_num, 126, 593, ANCHOR_LEFT);
        g.drawImage(imgmap.get("boom"), 197, 300, Graphics.HCENTER
                | Graphics.VCENTER);
        g.drawImage(imgmap.get("price"), 358, 290, Graphics.HCENTER
                | Graphics.VCENTER);
        drawNum(g, NUM_MIDDLE_PURPLE, boom_price, 354, 290, ANCHOR_LEFT);
        drawNum(g, NUM_MIDDLE_RED, boom_num, 209, 593, ANCHOR_LEFT);
        g.drawImage(imgmap.get("thunder"), 197, 391, Graphics.HCENTER
                | Graphics.VCENTER);
        g.drawImage(imgmap.get("price"), 358, 375, Graphics.HCENTER
                | Graphics.VCENTER);
        drawNum(g, NUM_MIDDLE_PURPLE, thunder_price, 354, 375, ANCHOR_LEFT);
        drawNum(g, NUM_MIDDLE_RED, thunder_num, 292, 593, ANCHOR_LEFT);
        g.drawImage(imgmap.get("bottom3_0"), 357, 565, Graphics.HCENTER
                | Graphics.VCENTER);
        // Hidden each frame and shown again only for the modes that sell a fourth item, so normal
        // mode has no buy button on that row.
        buttons[3].setHide(true);

        if (cur_mode == ENDLESS_MODE) {
            g.drawImage(imgmap.get("fire"), 197, 477, Graphics.HCENTER
                    | Graphics.VCENTER);
            g.drawImage(imgmap.get("price"), 358, 460, Graphics.HCENTER
                    | Graphics.VCENTER);
            g.drawImage(imgmap.get("bottom3_1"), 357, 565, Graphics.HCENTER
                    | Graphics.VCENTER);
            CLEffect.drawImage(g, imgmap.get("fire_run"), 0, 0, imgmap.get(
                    "cilp_run").getWidth(),
                    imgmap.get("cilp_run").getHeight(), 357, 565,
                    Graphics.HCENTER | Graphics.VCENTER, 0, 0.8f, 0.0f);
            drawNum(g, NUM_MIDDLE_PURPLE, fire_price, 354, 460, ANCHOR_LEFT);
            drawNum(g, NUM_MIDDLE_RED, fire_num, 375, 593, ANCHOR_LEFT);
            buttons[3].setHide(false);
        } else if (cur_mode == TIME_MODE) {

            g.drawImage(imgmap.get("time_adder"), 197, 467, Graphics.HCENTER
                    | Graphics.VCENTER);
            g.drawImage(imgmap.get("price"), 358, 460, Graphics.HCENTER
                    | Graphics.VCENTER);
            g.drawImage(imgmap.get("bottom3_1"), 357, 565, Graphics.HCENTER
                    | Graphics.VCENTER);
            CLEffect.drawImage(g, imgmap.get("timer_run"), 0, 0, imgmap.get(
                    "cilp_run").getWidth(),
                    imgmap.get("cilp_run").getHeight(), 357, 565,
                    Graphics.HCENTER | Graphics.VCENTER, 0, 0.8f, 0.0f);
            drawNum(g, NUM_MIDDLE_PURPLE, timer_price, 354, 460, ANCHOR_LEFT);
            drawNum(g, NUM_MIDDLE_RED, timer_num, 375, 593, ANCHOR_LEFT);

            buttons[3].setHide(false);
        }
        // Purchase animations are drawn after the rows so the flying icons pass over them.
        for (int i = 0; i < efclist.size(); i++) {
            if (i == 5) {
                continue;
            }
            efclist.get(i).paintEffect(g);
        }
        MenuItem.paint(g, buttons);
    }

    /**
     * The row comes from (y - 178) / 86: y 200 gives 0, 300 gives 1, 400 gives 2 and 480 gives 3.
     * Java division truncates toward zero, so y from 93 to 177 also gives 0.
     */
    private void shopPressed(int x, int y) {
        DebugCode.logic2();
        paopao.luolikuaipaoMove();
        MenuItem.pointPressed(buttons, x, y);
        select_index = (y - 178) / 86;
        // Rows 0 to 2 always get the shine, row 3 only in time and endless modes, and any other
        // row hides it.
        if (select_index >= 0 && select_index <= 2) {
            efclist.get(5).setXY(114, select_index * 86 + 226);
            efclist.get(5).setActStart();
        } else {
            efclist.get(5).isShowAct = false;
            if (select_index == 3 && (cur_mode == TIME_MODE || cur_mode == ENDLESS_MODE)) {
                efclist.get(5).setXY(114, select_index * 86 + 226);
                efclist.get(5).setActStart();
            }
        }
        PX = x;
        PY = y;
    }

    /**
     * Purchases change stocks and money only in memory; nothing in this handler calls
     * saveGameData.
     */
    private void shopReleased(int x, int y) {
        DebugCode.logic2();
        paopao.luolikuaipaoMove();
        int menuIndex = MenuItem.pointReleased(buttons, x, y);
        if (menuIndex == 4) {
            playSound(MusicSound.SOUND_CONFIRM_INDEX);
        } else {
            if (menuIndex == 5) {
                playSound(MusicSound.SOUND_TURN_BACK_INDEX);
            }
        }
        // Buttons 0 to 3 buy the item in their row. A purchase needs fewer than max_num (99) of
        // that item and enough money; otherwise the warning plays. Row 3 sells fire in endless mode,
        // the timer in time mode and nothing in normal mode.
        switch (menuIndex) {
            case 0:
                if ((clip_hunter_num < max_num)
                        && cur_money >= clip_hunter_price) {
                    playSound(MusicSound.SOUND_BUY_INDEX);
                    clip_hunter_num++;
                    cur_money -= clip_hunter_price;
                    efclist.get(0).setActStart();
                } else {
                    playSound(MusicSound.SOUND_WARNING_INDEX);
                }
                break;
            case 1:
                if ((boom_num < max_num) && cur_money >= boom_price) {
                    playSound(MusicSound.SOUND_BUY_INDEX);
                    boom_num++;
                    cur_money -= boom_price;
                    efclist.get(1).setActStart();
                } else {
                    playSound(MusicSound.SOUND_WARNING_INDEX);
                }
                break;
            case 2:
                if ((thunder_num < max_num) && cur_money >= thunder_price) {
                    playSound(MusicSound.SOUND_BUY_INDEX);
                    thunder_num++;
                    cur_money -= thunder_price;
                    efclist.get(2).setActStart();
                } else {
                    playSound(MusicSound.SOUND_WARNING_INDEX);
                }
                break;
            case 3:
                if ((cur_mode == ENDLESS_MODE) && cur_money >= fire_price) {

                    if ((fire_num < max_num)) {
                        playSound(MusicSound.SOUND_BUY_INDEX);
                        fire_num++;
                        cur_money -= fire_price;
                        efclist.get(4).setActStart();
                    } else {
                        playSound(MusicSound.SOUND_WARNING_INDEX);
                    }
                } else if ((cur_mode == TIME_MODE) && cur_money >= timer_price) {
                    if ((timer_num < max_num)) {
                        playSound(MusicSound.SOUND_BUY_INDEX);

                        timer_num++;
                        cur_money -= timer_price;
                        efclist.get(3).setActStart();
                    } else {
                        playSound(MusicSound.SOUND_WARNING_INDEX);
                    }
                } else {
                    playSound(MusicSound.SOUND_WARNING_INDEX);
                }
                break;
            // setState comes first because leaving the shop runs allClear, which nulls emylist,
            // and initGameRun builds the buttons that setRunPause needs. loadLevel then recreates
            // the enemy list and skill arrays. Normal mode plays the level picked on the grid,
            // time mode plays the highest unlocked level, and endless mode starts from level 1
            // with three hearts.
            case 4:
                if (cur_mode == NORMAL_MODE) {
                    setState(GST_GAMERUN);
                    loadLevel(cur_level);
                } else if (cur_mode == TIME_MODE) {
                    setState(GST_GAMERUN);
                    loadLevel(normal_unlock_counts);
                } else if (cur_mode == ENDLESS_MODE) {
                    heart_count = 3;
                    setState(GST_GAMERUN);
                    heart_count = 3;
                    cur_level = 1;
                    loadLevel(1);
                    heart_count = 3;
                }
                break;
            // initSelectLevel sets cur_mode back to 0 before it is read here, so the select
            // screen reopens on the mode picker.
            case 5:
                setState(GST_SELECT_LEVEL);
                setSelectMode(cur_mode);
                break;
            default:
                break;
        }

    }

    /**
     * Draws a non-negative integer one digit image at a time. Each digit character is appended to
     * the set's prefix to form the imgmap key, such as purple_m7. The digit images of the chosen
     * set must be loaded by the current state's init routine.
     */
    private void drawNum(Graphics g, int type, int num, int x, int y,
                         int anchor, float zoom) {
        // Negative numbers draw nothing.
        if (num < 0)
            return;
        String str_unm = num + "";
        String str_type = null;
        if (type == NUM_SMALL) {
            str_type = "small";
        } else if (type == NUM_MIDDLE) {
            str_type = "middle";
        } else if (type == NUM_BIG) {
            str_type = "big";
        } else if (type == NUM_MIDDLE_PURPLE) {
            str_type = "purple_m";
        } else if (type == NUM_MIDDLE_RED) {
            str_type = "red_m";
        } else if (type == NUM_START) {
            str_type = "start";
        } else if (type == NUM_BIG_SCORE) {
            str_type = "big_score";
        } else if (type == combo_0_) {
            str_type = "combo_0_";
        } else if (type == combo_1_) {
            str_type = "combo_1_";
        } else if (type == combo_2_) {
            str_type = "combo_2_";
        } else if (type == reward_num) {
            str_type = "reward_num";
        }
        // Spacing comes from the set's digit 1 image, so every digit advances by the same width.
        int width = imgmap.get(str_type + "" + 1).getWidth();
        int height = imgmap.get(str_type + "" + 1).getHeight();
        for (int i = 0; i < str_unm.length(); i++) {
            // Example with width 20 and x 100: 305 left-anchored puts 3, 0 and 5 at 100, 120 and
            // 140; right-anchored it puts 5 at 100, 0 at 80 and 3 at 60.
            if (anchor == ANCHOR_LEFT) {
                // At zoom 1 each image is drawn directly. Otherwise CLEffect.drawImage scales each
                // digit and the spacing too, so with zoom 0.8 and width 20 the digits sit 16 px
                // apart.
                if (zoom == 1.0f) {
                    g.drawImage(imgmap.get(str_type + str_unm.charAt(i)), i
                            * width + x, y, Graphics.HCENTER
                            | Graphics.VCENTER);
                } else {
                    CLEffect.drawImage(g, imgmap
                            .get(str_type + str_unm.charAt(i)), 0, 0,
                            width, height, x + (int) (i * width * zoom), y,
                            Graphics.HCENTER | Graphics.VCENTER, 0, zoom,
                            0.0f);
                }
            } else if (anchor == ANCHOR_RIGHT) {
                if (zoom == 1.0f) {
                    g.drawImage(imgmap.get(str_type
                                    + str_unm.charAt(str_unm.length() - 1 - i)), x - i
                            * width, y, Graphics.HCENTER | Graphics.VCENTER);
                } else {
                    CLEffect.drawImage(g, imgmap.get(str_type
                                    + str_unm.charAt(str_unm.length() - 1 - i)), 0, 0,
                            width, height, x - (int) (i * width * zoom), y,
                            Graphics.HCENTER | Graphics.VCENTER, 0, zoom,
                            0.0f);
                }
            }
        }
    }

    /**
     * Unscaled form of drawNum.
     */
    private void drawNum(Graphics g, int type, int num, int x, int y,
                         int anchor) {
        drawNum(g, type, num, x, y, anchor, 1.0f);
    }

    /**
     * Sorting here puts the best score first, so drawHighest shows ranks 1 to 5 from top to
     * bottom.
     */
    public void initHighest() {
        imgmap.put("background1", Tools.loadImage("background1"));
        imgmap.put("BG_wall1", Tools.loadImage("BG_wall1"));
        if (isEnglish) {
            imgmap.put("highest", Tools.loadImage("highest_E"));
        } else {
            imgmap.put("highest", Tools.loadImage("highest"));
        }
        imgmap.put("bottom", Tools.loadImage("bottom"));
        imgmap.put("bottom1", Tools.loadImage("bottom1"));
        if (isEnglish) {
            imgmap.put("A_button0", Tools.loadImage("A_button0_E"));
            imgmap.put("A_button1", Tools.loadImage("A_button1_E"));
            imgmap.put("A_button2", Tools.loadImage("A_button2_E"));
            imgmap.put("B_button0", Tools.loadImage("B_button0_E"));
            imgmap.put("B_button1", Tools.loadImage("B_button1_E"));
            imgmap.put("B_button2", Tools.loadImage("B_button2_E"));
        } else {
            imgmap.put("A_button0", Tools.loadImage("A_button0"));
            imgmap.put("A_button1", Tools.loadImage("A_button1"));
            imgmap.put("A_button2", Tools.loadImage("A_button2"));
            imgmap.put("B_button0", Tools.loadImage("B_button0"));
            imgmap.put("B_button1", Tools.loadImage("B_button1"));
            imgmap.put("B_button2", Tools.loadImage("B_button2"));
        }
        for (int i = 0; i < 10; i++) {
            imgmap.put("purple_m" + i, Tools.loadImage("purple_m" + i));
            imgmap.put("big_score" + i, Tools.loadImage("big_score" + i));
        }
        imgmap.put("start1", Tools.loadImage("start1"));
        imgmap.put("start2", Tools.loadImage("start2"));
        imgmap.put("start3", Tools.loadImage("start3"));
        imgmap.put("start4", Tools.loadImage("start4"));
        imgmap.put("start5", Tools.loadImage("start5"));

        buttons = new MenuItem[1];
        buttons[0] = MenuItem.initWithImg(Tools.loadImage("btback"));
        buttons[0].setPosition(169, 648);

        N_highest_score = arryOderMaxToMin(N_highest_score);
        T_highest_score = arryOderMaxToMin(T_highest_score);
        E_highest_score = arryOderMaxToMin(E_highest_score);
        // Opens on the normal-mode tab.
        select_index = 0;
        if (isMusicOn) {
            playMusic(MusicSound.MUSIC_MENUBG_INDEX);
        }
    }

    /**
     * Bubble sort in place, largest first; the same array is returned, and null comes back as
     * null. Example: 50, 40, 20, 10, 30 becomes 50, 40, 30, 20, 10.
     */
    private int[] arryOderMaxToMin(int[] arry) {
        if (arry == null) {
            arry = null;
        } else {
            for (int i = 0; i < arry.length - 1; i++) {
                for (int j = 0; j < arry.length - i - 1; j++) {
                    if (arry[j + 1] > arry[j]) {
                        int temp = arry[j + 1];
                        arry[j + 1] = arry[j];
                        arry[j] = temp;
                    }
                }
            }
        }
        return arry;
    }

    /**
     * Drops the shared resources and clears the tab selection.
     */
    public void exitHighest() {
        allClear();
        select_index = -1;
    }

    /**
     * Tabs are hit-tested against A_button0's size at x 129 + 109 * i, y 172. A tab is selected on
     * press, not on release.
     */
    private void highestPressed(int x, int y) {
        MenuItem.pointPressed(buttons, x, y);
        for (int i = 0; i < 3; i++) {
            if (Tools.isPointInImage(imgmap.get("A_button0"), 109 * i + 129,
                    172, x, y)) {
                select_index = i;
                playSound(MusicSound.SOUND_CONFIRM_INDEX);
            }
        }
    }

    /**
     * The back button is the only item on this screen.
     */
    private void highestReleased(int x, int y) {
        int menuIndex = MenuItem.pointReleased(buttons, x, y);
        if ((menuIndex != -1) && (menuIndex != 0)) {
            playSound(MusicSound.SOUND_CONFIRM_INDEX);
        } else {
            if (menuIndex == 0) {
                playSound(MusicSound.SOUND_TURN_BACK_INDEX);
            }
        }
        switch (menuIndex) {
            case 0:
                setState(GST_MENU);
                break;
        }
    }

    public void doLogicHighest() {

    }

    public void drawHighest(Graphics g) {
        cls(g);
        g.drawImage(imgmap.get("background1"), 240, 400, Graphics.HCENTER
                | Graphics.VCENTER);
        g.drawImage(imgmap.get("BG_wall1"), 240, 400, Graphics.HCENTER
                | Graphics.VCENTER);
        g.drawImage(imgmap.get("bottom1"), 240, 657, Graphics.HCENTER
                | Graphics.VCENTER);
        g.drawImage(imgmap.get("highest"), 240, 145, Graphics.HCENTER
                | Graphics.VCENTER);
        drawNum(g, NUM_MIDDLE_PURPLE, cur_money, 84, 143, ANCHOR_LEFT);
        // The chosen tab uses its A image and the others their B image, at x 137, 246 and 355.
        for (int i = 0; i < 3; i++) {
            if (select_index == i) {
                g.drawImage(imgmap.get("A_button" + i), 109 * i + 137, 181,
                        Graphics.HCENTER | Graphics.VCENTER);
            } else {
                g.drawImage(imgmap.get("B_button" + i), 109 * i + 137, 181,
                        Graphics.HCENTER | Graphics.VCENTER);
            }
        }

        // Five rank rows 86 px apart from y 230, each with its rank image start1 to start5 and the
        // score of the chosen mode.
        for (int i = 0; i < 5; i++) {
            g.drawImage(imgmap.get("bottom"), 110, 86 * i + 230,
                    Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(imgmap.get("start" + (i + 1)), 108, 86 * i + 227,
                    Graphics.HCENTER | Graphics.VCENTER);
            if (select_index == 0) {
                drawNum(g, NUM_BIG_SCORE, N_highest_score[i], 160, 86 * i + 227,
                        ANCHOR_LEFT);
            } else if (select_index == 1) {
                drawNum(g, NUM_BIG_SCORE, T_highest_score[i], 160, 86 * i + 227,
                        ANCHOR_LEFT);
            } else if (select_index == 2) {
                drawNum(g, NUM_BIG_SCORE, E_highest_score[i], 160, 86 * i + 227,
                        ANCHOR_LEFT);
            }
        }

        buttons[0].paint(g);
    }

    /**
     * Builds nine help cards as a horizontal list, one card per page, plus two looping effects, a
     * circle and a hand, that drawHelp shows on the first page.
     */
    public void initHelp() {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        imgmap.put("background2", Tools.loadImage("background2"));
        imgmap.put("blackborad", Tools.loadImage("blackborad"));
        for (int i = 0; i < 9; i++) {
            if (isEnglish) {
                imgmap.put("card_" + i, Tools.loadImage("card_" + i + "_E"));
            } else {
                imgmap.put("card_" + i, Tools.loadImage("card_" + i));
            }
        }
        short rect[] = new short[4];
        rect[0] = 0;
        rect[1] = 100;
        rect[2] = 480;
        rect[3] = 600;
        // Nine items, one per card.
        listMap = CLBtList.initBtList(CLBtList.TYPE_LIST_H_MAP, rect, 9, 1, 1);
        listMap.setFistItemPosition(40, 150);
        listMap.setItemSpace(400, 500);
        listMap.setPointRect(400, 500);
        Image imgTp = Tools.loadImage("listbar");
        // Both bar images are halves of listbar: the first is its right half and the second its
        // left half.
        Image imgBar[] = {
                Image.createImage(imgTp, imgTp.getWidth() / 2, 0,
                        imgTp.getWidth() / 2, imgTp.getHeight(),
                        0),
                Image.createImage(imgTp, 0, 0, imgTp.getWidth() / 2,
                        imgTp.getHeight(), 0)};
        listMap.setProgressBar(imgBar);
        if (efclist == null) {
            efclist = new ArrayList<CLEffect>();
        }
        CLEffect effect;
        effect = new CLEffect(new Image[]{Tools.loadImage("circle0"),
                Tools.loadImage("circle1"), Tools.loadImage("circle2")});
        effect.setXY(120 + 153, 43 + 332);
        effect.setframeDelay(4);
        effect.setActionCountNum(-1);
        effect.setActStart();
        efclist.add(effect);

        effect = new CLEffect(Tools.loadImage("hand"), 2);
        effect.setXY(120 + 202, 76 + 332);
        effect.setframeDelay(5);
        effect.setActionCountNum(-1);
        effect.setActStart();
        efclist.add(effect);

        buttons = new MenuItem[1];
        buttons[0] = MenuItem.initWithImg(Tools.loadImage("btback"));
        buttons[0].setPosition(80, 765);
        if (isMusicOn) {
            playMusic(MusicSound.MUSIC_MENUBG_INDEX);
        }
    }

    /**
     * listMap belongs to this state, so it is dropped here along with the shared resources.
     */
    public void exitHelp() {
        allClear();
        listMap = null;
    }

    private void helpPressed(int x, int y) {
        tiaotaio.luolikuaipaoStand();
        MenuItem.pointPressed(buttons, x, y);
        listMap.pointPressed(x, y);
    }

    private void helpMove(int x, int y) {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        listMap.pointMove(x, y);
    }

    private void helpReleased(int x, int y) {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        // The list sees the release before the back button is handled.
        listMap.pointReleased(x, y);
        int menuIndex = MenuItem.pointReleased(buttons, x, y);
        if ((menuIndex != -1) && (menuIndex != 0)) {
            playSound(MusicSound.SOUND_CONFIRM_INDEX);
        } else {
            if (menuIndex == 0) {
                playSound(MusicSound.SOUND_TURN_BACK_INDEX);
            }
        }
        switch (menuIndex) {
            case 0:
                setState(GST_MENU);
                break;
        }
    }

    public void doLogicHelp() {
        DebugCode.logic2();
    }

    public void drawAbout(Graphics g) {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        cls(g);
        g.drawImage(imgmap.get("background2"), 240, 400, Graphics.HCENTER
                | Graphics.VCENTER);
        MenuItem.paint(g, buttons);
    }

    public void drawHelp(Graphics g) {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        cls(g);
        g.drawImage(imgmap.get("background2"), 240, 400, Graphics.HCENTER
                | Graphics.VCENTER);
        myPaint(g, listMap);
        // The tap hint shows only on page 0. Reaching page 8, the last card, empties efclist, so
        // the hint does not come back when paging back. The isEmpty check keeps page 0 from
        // reading the cleared list.
        if (listMap.pageIndex == 0) {
            if (efclist != null && !efclist.isEmpty()) {
                efclist.get(0).paintEffect(g);
                efclist.get(1).paintEffect(g);
            }
        } else if (listMap.pageIndex == 8) {
            efclist.clear();
        }
        MenuItem.paint(g, buttons);
    }

    /**
     * Paints the visible help cards inside the list's clip, then the list's progress bar, then
     * restores the full clip.
     */
    private void myPaint(Graphics g, CLBtList btlist) {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        g.setClip(btlist.edgBlock[0], btlist.edgBlock[1], btlist.edgBlock[2],
                btlist.edgBlock[3]);
        Vector vItemsPos = btlist.getPaintItems();
        for (int i = 0; i < vItemsPos.size(); i++) {
            final int[] itemInfo = (int[]) vItemsPos.elementAt(i);
            g.setColor(0xff0000);
            if (itemInfo[4] == btlist.getIndex()) {
                g.setColor(0x00ff00);
            }

            // Each card is centred in its item over the blackboard frame.
            g.drawImage(imgmap.get("blackborad"), itemInfo[0] + itemInfo[2] / 2,
                    itemInfo[1] + itemInfo[3] / 2, Graphics.HCENTER
                            | Graphics.VCENTER);
            g.drawImage(imgmap.get("card_" + (itemInfo[4])), itemInfo[0] + itemInfo[2]
                            / 2, itemInfo[1] + itemInfo[3] / 2, Graphics.HCENTER
                            | Graphics.VCENTER);
        }
        btlist.drawProgressBar(g);
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
    }

    /**
     * Builds the level-select screen: a 60-level grid list and five buttons (normal, time,
     * endless, back and a transparent item). It opens on the mode picker with cur_level 1.
     */
    private void initSelectLevel() {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        tiaotaio.luolikuaipaoMove();
        short rect[] = new short[4];
        rect[0] = 10;
        rect[1] = 100;
        rect[2] = 460;
        rect[3] = 600;
        // Sixty items, one per level.
        listMap = CLBtList.initBtList(CLBtList.TYPE_LIST_H_MAP, rect, 60, 4, 3);
        listMap.setFistItemPosition(10 + 33, 100 + 20);
        listMap.setItemSpace(140, 140);
        listMap.setPointRect(114, 107);
        Image imgTp = Tools.loadImage("listbar");
        Image imgBar[] = {
                Image.createImage(imgTp, imgTp.getWidth() / 2, 0,
                        imgTp.getWidth() / 2, imgTp.getHeight(),
                        0),
                Image.createImage(imgTp, 0, 0, imgTp.getWidth() / 2,
                        imgTp.getHeight(), 0)};
        listMap.setProgressBar(imgBar);

        if (isEnglish) {

            imgmap.put("page_num", Tools.loadImage("page_num_E"));
        } else {
            imgmap.put("page_num", Tools.loadImage("page_num"));
        }

        imgmap.put("background", Tools.loadImage("background"));
        imgmap.put("unlock", Tools.loadImage("unlock"));
        imgmap.put("lock", Tools.loadImage("lock"));
        imgmap.put("star0", Tools.loadImage("star0"));
        imgmap.put("star1", Tools.loadImage("star1"));
        imgmap.put("star2", Tools.loadImage("star2"));
        for (int i = 0; i < 10; i++) {
            imgmap.put("big" + i, Tools.loadImage("big" + i));
        }

        buttons = new MenuItem[5];
        if (isEnglish) {
            buttons[0] = MenuItem.initWithImg(Tools
                    .loadImage("normal_mode_E"));
            buttons[1] = MenuItem.initWithImg(Tools.loadImage("time_mode_E"));
            buttons[2] = MenuItem.initWithImg(Tools
                    .loadImage("endless_mode_E"));
        } else {
            buttons[0] = MenuItem.initWithImg(Tools.loadImage("normal_mode"));
            buttons[1] = MenuItem.initWithImg(Tools.loadImage("time_mode"));
            buttons[2] = MenuItem.initWithImg(Tools.loadImage("endless_mode"));
        }
        buttons[3] = MenuItem.initWithImg(Tools.loadImage("btback"));
        buttons[4] = MenuItem.initWithImg(Tools.loadImage("touming"));
        buttons[4].setPosition(430, 750);
        // Each mode button's second point lies off screen (x -350 or 830), and the back button's
        // lies below the screen at y 870.
        buttons[0].setPosition(240, 200, -350, 200, 5);
        buttons[1].setPosition(240, 350, 830, 350, 5);
        buttons[2].setPosition(240, 500, -350, 500, 5);
        buttons[3].setPosition(80, 765, 80, 870, 5);
        // Only the normal-mode and back buttons have callbacks. Time and endless are handled in
        // selectLevelReleased.
        buttons[0].setCallBack(new MenuCallBack() {

            @Override
            public void callBack() {
                setSelectMode(NORMAL_MODE);
            }
        });
        buttons[3].setCallBack(new MenuCallBack() {

            @Override
            public void callBack() {
                // Back leaves for the menu only from the mode picker. In the level grid,
                // selectLevelReleased handles it instead.
                if (myGame.cur_mode == 0) {
                    setState(GST_MENU);
                }
            }
        });

        cur_level = 1;
        setSelectMode(0);

        if (isMusicOn) {
            playMusic(MusicSound.MUSIC_MENUBG_INDEX);
        }
    }

    /**
     * cur_mode is kept, so the shop entered next still knows the chosen mode.
     */
    private void exitSelectLevel() {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        allClear();
        cur_level = 1;
        listMap = null;
    }

    private void logicSelectLevel() {
        DebugCode.logic2();
    }

    /**
     * Draws the background, then the content for cur_mode.
     */
    private void drawSelectLevel(Graphics g) {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        cls(g);
        g.drawImage(imgmap.get("background"), 0, 0, 0);
        g.setFont(dConfig.F_LARGE);
        g.setColor(0xee00);
        switch (cur_mode) {
            case 0:
                MenuItem.paint(g, buttons);
                break;
            case 1:
                // Grid of levels, with those below normal_unlock_counts unlocked, and the page
                // number under it.
                myPaint(g, listMap, imgmap.get("unlock"), imgmap.get("lock"),
                        normal_unlock_counts);
                if (isEnglish) {
                    g.drawImage(imgmap.get("page_num"), 240 - 15, 695,
                            Graphics.HCENTER | Graphics.VCENTER);
                    // pageIndex is zero-based, so the first page shows 1.
                    drawNum(g, NUM_BIG, listMap.pageIndex + 1, 240 + 40, 695,
                            ANCHOR_LEFT);
                } else {
                    g.drawImage(imgmap.get("page_num"), 240, 695,
                            Graphics.HCENTER | Graphics.VCENTER);
                    drawNum(g, NUM_BIG, listMap.pageIndex + 1, 240, 695,
                            ANCHOR_LEFT);
                }
                MenuItem.paint(g, buttons);
                break;
            // Modes 2 and 3 draw only the buttons, which setSelectMode has hidden.
            case 2:
                MenuItem.paint(g, buttons);
                break;
            case 3:
                g.drawImage(imgmap.get("shop_boom"), 240, 240,
                        Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(imgmap.get("shop_meat"), 240, 400,
                        Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(imgmap.get("shop_thunder"), 240, 560,
                        Graphics.HCENTER | Graphics.VCENTER);
                MenuItem.paint(g, buttons);
                break;
        }
    }

    private void selectLevelPressed(int x, int y) {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        MenuItem.pointPressed(buttons, x, y);
        listMap.pointPressed(x, y);
    }

    private void selectLevelReleased(int x, int y) {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        // The list release is read only in the level grid, so a release on the mode picker cannot
        // select a level.
        if (cur_mode == NORMAL_MODE) {
            releasedIndex = listMap.pointReleased(x, y);
        }
        int menuIndex = MenuItem.pointReleased(buttons, x, y);
        // Back, at index 3, gets the back sound; any other button gets the confirm sound.
        if ((menuIndex != -1) && (menuIndex != 3)) {
            playSound(MusicSound.SOUND_CONFIRM_INDEX);
        } else {
            if (menuIndex == 3) {
                playSound(MusicSound.SOUND_TURN_BACK_INDEX);
            }
        }
        switch (cur_mode) {
            case 0:
                if (menuIndex == 0) {
                    buttons[1].setMoveBack();
                    buttons[2].setMoveBack();
                } else if (menuIndex == 1) {
                    // cur_mode is set before the switch. exitSelectLevel leaves it as is, so the
                    // shop opens selling the item for that mode.
                    setSelectMode(TIME_MODE);
                    setState(GST_SHOP);

                    buttons[1].setMoveBack();
                    buttons[0].setMoveBack();
                    buttons[3].setMoveBack();
                } else if (menuIndex == 2) {
                    setSelectMode(ENDLESS_MODE);
                    setState(GST_SHOP);
                    buttons[0].setMoveBack();
                    buttons[2].setMoveBack();
                    buttons[3].setMoveBack();
                } else if (menuIndex == 3) {
                    buttons[1].setMoveBack();
                    buttons[2].setMoveBack();
                    buttons[0].setMoveBack();
                }
                break;
            case 1:
                // releasedIndex is zero-based. With normal_unlock_counts 3, items 0 to 2, which
                // are levels 1 to 3, are playable.
                if (releasedIndex >= 0 && releasedIndex < normal_unlock_counts) {
                    playSound(MusicSound.SOUND_CONFIRM_INDEX);
                    // The level is chosen before the shop. Here loadLevel records cur_level;
                    // leaving the shop nulls emylist again, and the shop's play button calls
                    // loadLevel(cur_level) once the run state is entered.
                    setState(GST_SHOP);
                    Ani.load();
                    loadLevel(releasedIndex + 1);
                } else {
                    // Back from the grid re-enters this state, which rebuilds it and shows the
                    // mode picker.
                    if (menuIndex == 3) {
                        setState(GST_SELECT_LEVEL);
                        setSelectMode(0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets cur_mode and which of the five select-screen buttons show: all of them in the picker
     * (0), only back and the transparent item in the grid (1), and none for 2 and 3. It indexes
     * buttons 0 to 4, so the select screen's array must be in place.
     */
    private void setSelectMode(int curmode) {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        cur_mode = curmode;
        switch (cur_mode) {
            case 0:
                buttons[0].setHide(false);
                buttons[1].setHide(false);
                buttons[2].setHide(false);
                buttons[3].setHide(false);
                buttons[4].setHide(false);
                break;
            case 1:
                buttons[0].setHide(true);
                buttons[1].setHide(true);
                buttons[2].setHide(true);
                buttons[3].setHide(false);
                buttons[4].setHide(false);
                break;
            case 2:
                buttons[0].setHide(true);
                buttons[1].setHide(true);
                buttons[2].setHide(true);
                buttons[3].setHide(true);
                buttons[4].setHide(true);
                break;
            case 3:
                buttons[0].setHide(true);
                buttons[1].setHide(true);
                buttons[2].setHide(true);
                buttons[3].setHide(true);
                buttons[4].setHide(true);
                break;
            default:
                break;
        }
    }

    /**
     * Paints the visible level items inside the list's clip: an unlocked or locked tile, a row of
     * three stars 40 px apart below the centre and, for unlocked levels, the level number.
     */
    private void myPaint(Graphics g, CLBtList btlist, Image unlocked,
                         Image locked, int unlock_num) {
        g.setClip(btlist.edgBlock[0], btlist.edgBlock[1], btlist.edgBlock[2],
                btlist.edgBlock[3]);
        Vector vItemsPos = btlist.getPaintItems();
        for (int i = 0; i < vItemsPos.size(); i++) {
            final int[] itemInfo = (int[]) vItemsPos.elementAt(i);
            tiaotaio.luolikuaipaoStand();
            // Items below unlock_num are playable levels.
            if (itemInfo[4] < unlock_num) {
                g.drawImage(unlocked, itemInfo[0] + itemInfo[2] / 2, itemInfo[1]
                                + itemInfo[3] / 2, Graphics.HCENTER | Graphics.VCENTER);
                // Stars follow level_stars, with star2 for each earned star and star1 for the
                // rest. For example, 2 gives star2, star2, star1. A value outside 0 to 3 draws no
                // stars.
                if (myGame.level_stars[itemInfo[4]] == 3) {
                    g.drawImage(myGame.imgmap.get("star2"), itemInfo[0]
                                    + itemInfo[2] / 2 - 40,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("star2"), itemInfo[0]
                                    + itemInfo[2] / 2,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("star2"), itemInfo[0]
                                    + itemInfo[2] / 2 + 40,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                } else if (myGame.level_stars[itemInfo[4]] == 2) {
                    g.drawImage(myGame.imgmap.get("star2"), itemInfo[0]
                                    + itemInfo[2] / 2 - 40,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("star2"), itemInfo[0]
                                    + itemInfo[2] / 2,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("star1"), itemInfo[0]
                                    + itemInfo[2] / 2 + 40,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                } else if (myGame.level_stars[itemInfo[4]] == 1) {
                    g.drawImage(myGame.imgmap.get("star2"), itemInfo[0]
                                    + itemInfo[2] / 2 - 40,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("star1"), itemInfo[0]
                                    + itemInfo[2] / 2,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("star1"), itemInfo[0]
                                    + itemInfo[2] / 2 + 40,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                } else if (myGame.level_stars[itemInfo[4]] == 0) {
                    g.drawImage(myGame.imgmap.get("star1"), itemInfo[0]
                                    + itemInfo[2] / 2 - 40,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("star1"), itemInfo[0]
                                    + itemInfo[2] / 2,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("star1"), itemInfo[0]
                                    + itemInfo[2] / 2 + 40,
                            itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                    | Graphics.VCENTER);
                }
                // Level numbers of one to three digits are centred using the big digit images
                // spaced 30 px apart: level 12 draws its 2 at +15 and its 1 at -15.
                if ((itemInfo[4] + 1) < 10) {
                    g.drawImage(myGame.imgmap.get("big" + (itemInfo[4] + 1)),
                            itemInfo[0] + itemInfo[2] / 2, itemInfo[1]
                                    + itemInfo[3] / 2, Graphics.HCENTER
                                    | Graphics.VCENTER);
                } else if ((itemInfo[4] + 1) < 100) {
                    g.drawImage(myGame.imgmap.get("big" + (itemInfo[4] + 1) % 10),
                            itemInfo[0] + itemInfo[2] / 2 + 15, itemInfo[1]
                                    + itemInfo[3] / 2, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("big" + (itemInfo[4] + 1) / 10),
                            itemInfo[0] + itemInfo[2] / 2 - 15, itemInfo[1]
                                    + itemInfo[3] / 2, Graphics.HCENTER
                                    | Graphics.VCENTER);
                } else if ((itemInfo[4] + 1) < 1000) {
                    g.drawImage(myGame.imgmap.get("big" + (itemInfo[4] + 1) % 10),
                            itemInfo[0] + itemInfo[2] / 2 + 30, itemInfo[1]
                                    + itemInfo[3] / 2, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(
                            myGame.imgmap.get("big" + (itemInfo[4] + 1) / 10 % 10),
                            itemInfo[0] + itemInfo[2] / 2, itemInfo[1]
                                    + itemInfo[3] / 2, Graphics.HCENTER
                                    | Graphics.VCENTER);
                    g.drawImage(myGame.imgmap.get("big" + (itemInfo[4] + 1) / 100 % 10),
                            itemInfo[0] + itemInfo[2] / 2 - 30, itemInfo[1]
                                    + itemInfo[3] / 2, Graphics.HCENTER
                                    | Graphics.VCENTER);
                }
            } else {
                // Locked levels show the lock and three star0 images.
                g.drawImage(locked, itemInfo[0] + itemInfo[2] / 2, itemInfo[1]
                                + itemInfo[3] / 2, Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(myGame.imgmap.get("star0"), itemInfo[0]
                                + itemInfo[2] / 2 - 40,
                        itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                | Graphics.VCENTER);
                g.drawImage(myGame.imgmap.get("star0"), itemInfo[0]
                                + itemInfo[2] / 2,
                        itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                | Graphics.VCENTER);
                g.drawImage(myGame.imgmap.get("star0"), itemInfo[0]
                                + itemInfo[2] / 2 + 40,
                        itemInfo[1] + itemInfo[3] / 2 + 43, Graphics.HCENTER
                                | Graphics.VCENTER);
            }
        }

        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);

    }

    /**
     * Prepares the logo and, for a new player only, the default progress tables.
     */
    public void initLogo() {
        DebugCode.logic2();
        tiaotaio.luolikuaipaoStand();
        // Created once and reused; allClear only empties it.
        if (imgmap == null) {
            imgmap = new HashMap<String, Image>();
        }
        imgmap.put("logo", Tools.loadImage("logo"));
        // Default progress for a new player. When saved data was loaded, isFirstGame is false and
        // these tables come from readGameData instead.
        if (isFirstGame) {
            level_stars = new int[60];
            for (int i = 0; i < level_stars.length; i++) {
                level_stars[i] = 0;
            }
            N_highest_score = new int[5];
            T_highest_score = new int[5];
            E_highest_score = new int[5];
            for (int i = 0; i < 5; i++) {
                N_highest_score[i] = 0;
                T_highest_score[i] = 0;
                E_highest_score[i] = 0;
            }
            enemy_frist_show_flag = new boolean[9];
            for (int i = 0; i < enemy_frist_show_flag.length; i++)
                enemy_frist_show_flag[i] = true;
            // each row: {claimed flag, required amount, money reward}
            int[][][] reward_array1 = new int[7][][];
            // Requirements double from row to row, and so do the rewards. For example, 4
            // protections pay 200.
            int[][] reward_protect = {
                    {0, 1, 50},
                    {0, 2, 100},
                    {0, 4, 200},
                    {0, 8, 400},
                    {0, 16, 800},
                    {0, 32, 1600},
                    {0, 64, 3200},
                    {0, 128, 6400},
                    {0, 256, 12800},
                    {0, 512, 25600},
            };
            reward_array1[0] = reward_protect;

            int[][] reward_killed = {
                    {0, 1, 50},
                    {0, 50, 100},
                    {0, 100, 200},
                    {0, 200, 400},
                    {0, 400, 800},
                    {0, 800, 1600},
                    {0, 1600, 3200},
                    {0, 3200, 6400},
                    {0, 6400, 12800},
                    {0, 12800, 25600},
            };
            reward_array1[1] = reward_killed;

            // Unlock targets are compared with normal_unlock_counts, which starts at 1, so the
            // first row can be claimed at once.
            int[][] reward_unlock = {
                    {0, 1, 100},
                    {0, 10, 200},
                    {0, 20, 400},
                    {0, 30, 800},
                    {0, 40, 1600},
                    {0, 50, 3200},
                    {0, 60, 6400},
            };
            reward_array1[2] = reward_unlock;

            int[][] reward_time_mode_score = {
                    {0, 100, 50},
                    {0, 200, 100},
                    {0, 400, 200},
                    {0, 800, 400},
                    {0, 1600, 800},
                    {0, 3200, 1600},
                    {0, 6400, 3200},
                    {0, 12800, 6400},
                    {0, 25600, 12800},
                    {0, 51200, 25600},
            };
            reward_array1[3] = reward_time_mode_score;
            // Compared with the cur_money value copied when the reward screen opens.
            int[][] reward_money = {
                    {0, 1000, 100},
                    {0, 2000, 200},
                    {0, 5000, 400},
                    {0, 10000, 800},
                    {0, 20000, 1600},
                    {0, 50000, 3200},
                    {0, 100000, 6400},
            };
            reward_array1[4] = reward_money;

            int[][] reward_endless_mode_score = {
                    {0, 200, 100},
                    {0, 400, 200},
                    {0, 800, 400},
                    {0, 1600, 800},
                    {0, 3200, 1600},
                    {0, 6400, 3200},
                    {0, 12800, 6400},
                    {0, 25600, 12800},
                    {0, 51200, 25600},
            };
            reward_array1[5] = reward_endless_mode_score;
            int[][] reward_highest_combo = {
                    {0, 1, 50},
                    {0, 2, 100},
                    {0, 4, 200},
                    {0, 8, 400},
                    {0, 16, 800},
                    {0, 32, 1600},
                    {0, 64, 3200},
                    {0, 128, 6400},
                    {0, 256, 12800},
            };
            reward_array1[6] = reward_highest_combo;

            reward_array = reward_array1;
            // The false value reaches storage only when saveGameData runs.
            isFirstGame = false;
        }
    }

    public void exitLogo() {
        DebugCode.logic3();
        allClear();
        tiaotaio.luolikuaipaoStand();
    }

    /**
     * Switches to the menu on this state's first logic frame.
     */
    public void doLogicLogo() {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoStand();

        setState(GST_MENU);
    }

    public void drawLogo(Graphics g) {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
        cls(g);
        g.drawImage(imgmap.get("logo"), 240, 400, Graphics.HCENTER
                | Graphics.VCENTER);
    }

    /**
     * Loads the overlay images and builds jifeiMenu items 0 to 9, each from a normal and a pressed
     * image.
     */
    public static void initJifei() {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
        jifeibg = Tools.loadImage("beijing");
        xinJin0 = Tools.loadImage("0.1");
        xinjin00 = Tools.loadImage("0.1-1");
        // Each item takes its normal and pressed images whole.
        jifeiMenu[0] = MenuItem
                .initWithImg(xinJin0, 0, 0, xinJin0.getWidth(),
                        xinJin0.getHeight(), xinjin00, 0, 0,
                        xinjin00.getWidth(),
                        xinjin00.getHeight());
        // All items start at (310, 292). drawJifeishuping places items 0 to 8 every frame, and
        // drawMenu places item 9.
        jifeiMenu[0].setPosition(310, 292);
        xinjin1 = Tools.loadImage("2");
        xinJin11 = Tools.loadImage("2-1");
        jifeiMenu[1] = MenuItem.initWithImg(xinjin1, 0, 0, xinjin1.getWidth(),
                xinjin1.getHeight(), xinJin11, 0, 0, xinJin11.getWidth(),
                xinJin11.getHeight());
        jifeiMenu[1].setPosition(310, 292);
        xinjin2 = Tools.loadImage("4");
        xinjin22 = Tools.loadImage("4-1");
        jifeiMenu[2] = MenuItem.initWithImg(xinjin2, 0, 0, xinjin2.getWidth(),
                xinjin2.getHeight(), xinjin22, 0, 0, xinjin22.getWidth(),
                xinjin22.getHeight());
        jifeiMenu[2].setPosition(310, 292);
        xinjin3 = Tools.loadImage("8");
        xinjin33 = Tools.loadImage("8-1");
        jifeiMenu[3] = MenuItem.initWithImg(xinjin3, 0, 0, xinjin3.getWidth(),
                xinjin3.getHeight(), xinjin33, 0, 0, xinjin33.getWidth(),
                xinjin33.getHeight());
        jifeiMenu[3].setPosition(310, 292);
        baoshi0 = Tools.loadImage("1");
        baoshi00 = Tools.loadImage("1-1");
        jifeiMenu[4] = MenuItem
                .initWithImg(baoshi0, 0, 0, baoshi0.getWidth(),
                        baoshi0.getHeight(), baoshi00, 0, 0,
                        baoshi00.getWidth(),
                        baoshi00.getHeight());
        jifeiMenu[4].setPosition(310, 292);
        baoshi1 = Tools.loadImage("3");
        baoshi11 = Tools.loadImage("3-1");
        jifeiMenu[5] = MenuItem.initWithImg(baoshi1, 0, 0, baoshi1.getWidth(),
                baoshi1.getHeight(), baoshi11, 0, 0, baoshi11.getWidth(),
                baoshi11.getHeight());
        jifeiMenu[5].setPosition(310, 292);
        baoshi2 = Tools.loadImage("6");
        baoshi22 = Tools.loadImage("6-1");
        jifeiMenu[6] = MenuItem.initWithImg(baoshi2, 0, 0, baoshi2.getWidth(),
                baoshi2.getHeight(), baoshi22, 0, 0, baoshi22.getWidth(),
                baoshi22.getHeight());
        jifeiMenu[6].setPosition(310, 292);
        baoshi3 = Tools.loadImage("10");
        baoshi33 = Tools.loadImage("10-1");
        jifeiMenu[7] = MenuItem.initWithImg(baoshi3, 0, 0, baoshi3.getWidth(),
                baoshi3.getHeight(), baoshi33, 0, 0, baoshi33.getWidth(),
                baoshi33.getHeight());
        jifeiMenu[7].setPosition(310, 292);
        exit0 = Tools.loadImage("fanhui");
        exit00 = Tools.loadImage("fanhui1");
        jifeiMenu[8] = MenuItem.initWithImg(exit0, 0, 0, exit0.getWidth(),
                exit0.getHeight(), exit00, 0, 0, exit00.getWidth(),
                exit00.getHeight());
        jifeiMenu[8].setPosition(310, 292);
        shopMenu0 = Tools.loadImage("shangdian");
        shopMenu00 = Tools.loadImage("shangdian1");
        jifeiMenu[9] = MenuItem.initWithImg(shopMenu0, 0, 0,
                shopMenu0.getWidth(), shopMenu0.getHeight(),
                shopMenu00, 0, 0, shopMenu00.getWidth(),
                shopMenu00.getHeight());
        jifeiMenu[9].setPosition(310, 292);
        jinbibg = Tools.loadImage("jibitiao");
        baoshibg = Tools.loadImage("zhuanshitiao");
        numImg = Tools.loadImage("shuzi");
    }

    public void drawJifeihengping(Graphics g) {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
    }

    /**
     * Draws a string of digits from one strip image. Each character chooses a cell, and clipping
     * shows only that cell at its place in the line. The clip is reset to the full game space
     * afterwards.
     */
    public static final void drawImageNumber(Graphics g, Image img, String str,
                                             short[] block) {
        tiaotaio.luolikuaipaoMove();
        // numImg holds ten equal glyph cells side by side.
        int widthANumber = img.getWidth() / 10;
        int heightANumber = img.getHeight();
        int x = block[0];
        int y = block[1];
        for (int j = 0; j < str.length(); j++) {
            int pos;
            switch (str.charAt(j)) {
                case '%':
                    pos = 10;
                    break;
                default:
                    pos = str.charAt(j) - '0';
            }
            // Clips to one cell and shifts the strip left by pos cells so only glyph pos shows.
            // Example with 20 px cells at x 100: for 42, glyph 4 shows with the strip at x 20
            // inside the cell 100 to 120, and glyph 2 with the strip at x 80 inside the cell 120
            // to 140.
            g.setClip(j * widthANumber + x, y, widthANumber, heightANumber);
            g.drawImage(img, j * widthANumber + x - pos * widthANumber, y,
                    Graphics.LEFT | Graphics.TOP);
        }
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
    }

    /**
     * Draws the overlay over whatever the menu drew: two columns of purchase items at x 170 and
     * 335 on rows 213, 328, 443 and 562, the close item at (62, 760), and the values of cur_money
     * and SmsSDK.baoshi in the strip digits.
     */
    public void drawJifeishuping(Graphics g) {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
        g.drawImage(jifeibg, 240, 400,
                Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(jinbibg, 143, 49, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(baoshibg, 352, 49, Graphics.HCENTER | Graphics.VCENTER);
        jifeiMenu[0].setPosition(170, 213);
        jifeiMenu[1].setPosition(170, 328);
        jifeiMenu[2].setPosition(170, 443);
        jifeiMenu[3].setPosition(170, 562);
        jifeiMenu[4].setPosition(335, 213);
        jifeiMenu[5].setPosition(335, 328);
        jifeiMenu[6].setPosition(335, 443);
        jifeiMenu[7].setPosition(335, 562);
        jifeiMenu[8].setPosition(62, 760);
        for (int i = 0; i < 9; i++) {
            jifeiMenu[i].paint(g);
        }
        drawImageNumber(g, numImg, cur_money + "",
                new short[]{100, 40, 100, 50});
        drawImageNumber(g, numImg, SmsSDK.baoshi + "",
                new short[]{313, 40, 100, 50});


    }

    /**
     * With the overlay closed, only item 9, the opener, is armed.
     */
    public void pointerPressedJifeiMenu(int x, int y) {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
        jifeiMenu[9].pointPressed(x, y);
    }

    /**
     * Releasing on item 9 opens the overlay, and drawMenu and the menu touch handlers then route
     * to it.
     */
    public void pointerReleasedJifeiMenu(int x, int y) {
        DebugCode.logic3();
        int i = MenuItem.pointReleased(jifeiMenu, x, y);
        switch (i) {
            case 9:
                isShop = true;
                break;
        }
    }

    /**
     * With the overlay open, items 0 to 8 are armed; item 9 is not.
     */
    public void pointerPressedJifei(int x, int y) {
        tiaotaio.luolikuaipaoMove();
        for (int i = 0; i < 9; i++) {
            jifeiMenu[i].pointPressed(x, y);
        }

    }

    /**
     * Left-column items 0 to 3 pass 0, 2, 4 and 6 to SmsSDK.into_Message, and right-column items 4
     * to 7 pass 1, 3, 5 and 7. Item 8 closes the overlay.
     */
    public void pointerReleasedJifei(int x, int y) {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
        int i = MenuItem.pointReleased(jifeiMenu, x, y);
        switch (i) {
            case 0:
                SmsSDK.into_Message(0, true);
                break;
            case 1:
                SmsSDK.into_Message(2, true);
                break;
            case 2:
                SmsSDK.into_Message(4, true);
                break;
            case 3:
                SmsSDK.into_Message(6, true);
                break;
            case 4:
                SmsSDK.into_Message(1, true);
                break;
            case 5:
                SmsSDK.into_Message(3, true);
                break;
            case 6:
                SmsSDK.into_Message(5, true);
                break;
            case 7:
                SmsSDK.into_Message(7, true);
                break;
            case 8:
                isShop = false;
                break;
        }
    }


    /**
     * Builds the main menu: two alternating title effects, eight buttons (three of them setting
     * toggles) and the overlay, with a random title track.
     */
    public void initMenu() {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
        imgmap.put("background", Tools.loadImage("background"));
        if (efclist == null)
            efclist = new ArrayList<CLEffect>();
        CLEffect effect;
        if (isEnglish) {
            effect = new CLEffect(Tools.loadImage("top_texiao1_E"), 1);
        } else {
            effect = new CLEffect(Tools.loadImage("top_texiao1"), 1);
        }
        effect.setXY(240, 220);
        effect.setframeDelay(2);
        effect.setActionCountNum(1);
        effect.setActStart();
        // The first title effect plays once now. doLogicMenu starts each following one when the
        // previous ends.
        efclist.add(effect);

        CLEffect effect_1;
        if (isEnglish) {
            effect_1 = new CLEffect(Tools.loadImage("top_texiao2_E"), 1);
        } else {
            effect_1 = new CLEffect(Tools.loadImage("top_texiao2"), 1);
        }
        effect_1.setXY(240, 220);
        effect_1.setframeDelay(2);
        effect_1.setActionCountNum(1);
        efclist.add(effect_1);
        // Fallback scores for when neither saved data nor initLogo provided the arrays.
        // initHighest and initLevelOver sort them later.
        if (N_highest_score == null) {
            N_highest_score = new int[]{50, 40, 20, 10, 30};
            T_highest_score = new int[]{30, 50, 40, 20, 10};
            E_highest_score = new int[]{40, 30, 50, 20, 10};
        }

        buttons = new MenuItem[8];
        buttons[0] = MenuItem.initWithImg(Tools.loadImage("btplay"));
        buttons[1] = MenuItem.initWithImg(Tools.loadImage("bthelp"));
        buttons[2] = MenuItem.initWithImg(Tools.loadImage("bthiger"));

        buttons[3] = MenuItem.initWithImg(Tools.loadImage("btshake"));

        buttons[4] = MenuItem.initWithImg(Tools.loadImage("btmusic"));
        buttons[5] = MenuItem.initWithImg(Tools.loadImage("btsound"));
        buttons[6] = MenuItem.initWithImg(Tools.loadImage("btreward"));

        Image imgMenu1 = Tools.loadImage("gengduoyouxi");
        // One image holds both looks: the left half is normal and the right half is pressed.
        buttons[7] = MenuItem.initWithImg(imgMenu1, 0, 0, imgMenu1.getWidth()
                / 2, imgMenu1.getHeight(), imgMenu1, imgMenu1.getWidth() / 2,
                0, imgMenu1.getWidth() / 2, imgMenu1.getHeight());


        buttons[0].setPosition(240, 475, -230, 475, 5);
        buttons[1].setPosition(140, 567, -89, 567, 5);
        buttons[2].setPosition(240, 567, 600, 567, 5);
        buttons[3].setPosition(150, 653, -90, 653, 5);
        buttons[7].setPosition(150, 750, -90, 750, 5);
        // For the three toggles, selected means off, so a button starts selected when its setting
        // is disabled.
        if (isShakeOn) {
            buttons[3].setSelected(false);
        } else {
            buttons[3].setSelected(true);
        }
        buttons[4].setPosition(330, 653, 620, 653, 5);
        if (isMusicOn) {
            buttons[4].setSelected(false);
        } else {
            buttons[4].setSelected(true);
        }

        buttons[5].setPosition(240, 653, 620, 653, 5);
        if (isSoundOn) {
            buttons[5].setSelected(false);
        } else {
            buttons[5].setSelected(true);
        }
        buttons[6].setPosition(340, 567, 659, 567, 5);

        // Play, help and reward change state through callbacks; menuReleased only sends the other
        // buttons back.
        buttons[0].setCallBack(new MenuCallBack() {
            @Override
            public void callBack() {
                setState(GST_SELECT_LEVEL);
            }
        });
        buttons[1].setCallBack(new MenuCallBack() {
            @Override
            public void callBack() {
                setState(GST_HELP);
            }
        });
        buttons[6].setCallBack(new MenuCallBack() {
            @Override
            public void callBack() {
                setState(GST_REWARD);
            }
        });
        // One of the two title tracks, chosen at random.
        if (isMusicOn) {
            if (Tools.getRandomInt(2) == 0) {
                playMusic(MusicSound.MUSIC_COVERBG0_INDEX);
            } else {
                playMusic(MusicSound.MUSIC_COVERBG1_INDEX);
            }
        }
        // The overlay images are reloaded on every menu entry.
        initJifei();
    }

    public void exitMenu() {
        allClear();
        tiaotaio.luolikuaipaoMove();
        DebugCode.logic3();
    }

    /**
     * Chains the title effects. When effect i finishes, effect i + 1 (wrapping to 0) gets a frame
     * delay of 30 plus Tools.getRandomInt(20) and plays once. With two effects, they alternate.
     */
    public void doLogicMenu() {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();

        // when one title effect finishes, start the next one after a random delay
        for (int i = 0; i < efclist.size(); i++) {
            if (efclist.get(i).isActionOver()) {
                efclist.get(i + 1 == efclist.size() ? 0 : i + 1).setframeDelay(
                        Tools.getRandomInt(20) + 30);
                efclist.get(i + 1 == efclist.size() ? 0 : i + 1)
                        .setActionCountNum(1);
                efclist.get(i + 1 == efclist.size() ? 0 : i + 1).setActStart();
            }
        }
    }

    /**
     * Draws the background, title effects, buttons and overlay opener, then the overlay itself
     * when it is open.
     */
    public void drawMenu(Graphics g) {
        tiaotaio.luolikuaipaoMove();

        cls(g);
        g.drawImage(imgmap.get("background"), 0, 0, 0);
        for (int i = 0; i < efclist.size(); i++) {
            efclist.get(i).paintEffect(g);
        }
        MenuItem.paint(g, buttons);
        // Item 9 is placed here each frame because initJifei left it at (310, 292).
        jifeiMenu[9].setPosition(360, 750);
        jifeiMenu[9].paint(g);
        // The overlay is drawn last, over the menu.
        if (isShop) {
            drawJifeishuping(g);
        }
    }

    /**
     * While the overlay is open, the menu buttons are not armed.
     */
    private void menuPressed(int x, int y) {
        tiaotaio.luolikuaipaoMove();
        if (isShop) {
            pointerPressedJifei(x, y);
        } else {
            pointerPressedJifeiMenu(x, y);
            MenuItem.pointPressed(buttons, x, y);
        }
    }

    /**
     * Routes the release to the overlay when it is open; otherwise it goes to the overlay opener
     * and then to the menu buttons.
     */
    private void menuReleased(int x, int y) {
        tiaotaio.luolikuaipaoMove();
        if (isShop) {
            pointerReleasedJifei(x, y);
        } else {
            pointerReleasedJifeiMenu(x, y);
            int menuIndex = MenuItem.pointReleased(buttons, x, y);
            switch (menuIndex) {
                // For play, help and reward the other buttons are sent back, and the chosen
                // button's callback changes the state.
                case 0:
                    buttons[1].setMoveBack();
                    buttons[2].setMoveBack();
                    buttons[3].setMoveBack();
                    buttons[4].setMoveBack();
                    buttons[5].setMoveBack();
                    buttons[6].setMoveBack();
                    break;
                case 1:
                    buttons[0].setMoveBack();
                    buttons[2].setMoveBack();
                    buttons[3].setMoveBack();
                    buttons[4].setMoveBack();
                    buttons[5].setMoveBack();
                    buttons[6].setMoveBack();
                    break;
                case 2:
                    // Shows an Android dialog with a text and one button whose handler is empty;
                    // Android dismisses the dialog on the click.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyMIDlet.curMidlet);
                    builder.setMessage("游戏类型：休闲娱乐").setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                    break;
                case 3:
                    // Each toggle flips both the button's look and the setting, where selected
                    // means off.
                    buttons[menuIndex].setSelected(!buttons[menuIndex]
                            .isSelected());
                    isShakeOn = !isShakeOn;
                    break;
                case 4:
                    buttons[menuIndex].setSelected(!buttons[menuIndex]
                            .isSelected());
                    isMusicOn = !isMusicOn;
                    if (isMusicOn) {
                        if (Tools.getRandomInt(2) == 0) {
                            playMusic(MusicSound.MUSIC_COVERBG0_INDEX);

                        } else {
                            playMusic(MusicSound.MUSIC_COVERBG1_INDEX);
                        }
                    } else {
                        stopMusic();
                    }
                    break;
                case 5:
                    buttons[menuIndex].setSelected(!buttons[menuIndex]
                            .isSelected());
                    isSoundOn = !isSoundOn;
                    break;
                case 6:
                    buttons[1].setMoveBack();
                    buttons[2].setMoveBack();
                    buttons[3].setMoveBack();
                    buttons[4].setMoveBack();
                    buttons[5].setMoveBack();
                    buttons[0].setMoveBack();
                    break;
                case 7:
                    MyMIDlet.moreGame();
                    break;
            }
            // Any released item plays the confirm sound, including the toggles.
            if (menuIndex != -1) {
                playSound(MusicSound.SOUND_CONFIRM_INDEX);
            }
        }
    }

    /**
     * Builds the run screen: all gameplay art, the pause menu and pause button, the flame layout
     * and a reset of all per-attempt state. It does not create emylist, so loadLevel must follow.
     */
    private void initGameRun() {
        tiaotaio.luolikuaipaoMove();
        // Allows the revive dialog to open again in this attempt.
        isInto = false;
        imgmap.put("background", Tools.loadImage("background"));
        imgmap.put("background1", Tools.loadImage("background1"));
        imgmap.put("background2", Tools.loadImage("background2"));

        imgmap.put("shadow_layer", Tools.loadImage("shadow_layer"));
        imgmap.put("blackborad", Tools.loadImage("blackborad"));
        imgmap.put("bg_wall", Tools.loadImage("bg_wall"));
        if (isEnglish) {
            imgmap.put("score_are", Tools.loadImage("score_are_E"));
        } else {
            imgmap.put("score_are", Tools.loadImage("score_are"));
        }

        imgmap.put("cilp_run", Tools.loadImage("cilp_run"));
        imgmap.put("thunder_run", Tools.loadImage("thunder_run"));
        imgmap.put("boom_run", Tools.loadImage("boom_run"));
        imgmap.put("fire_run", Tools.loadImage("fire_run"));
        imgmap.put("timer_run", Tools.loadImage("timer_run"));

        // Grey icons, shown when a skill's stock is zero.
        imgmap.put("cilp_run_hui", Tools.loadImage("cilp_run_hui"));
        imgmap.put("thunder_run_hui", Tools.loadImage("thunder_run_hui"));
        imgmap.put("boom_run_hui", Tools.loadImage("boom_run_hui"));
        imgmap.put("fire_run_hui", Tools.loadImage("fire_run_hui"));
        imgmap.put("timer_run_hui", Tools.loadImage("timer_run_hui"));

        imgmap.put("progress_bar", Tools.loadImage("progress_bar"));
        imgmap.put("girl_head", Tools.loadImage("girl_head"));

        imgmap.put("time_1", Tools.loadImage("time_1"));
        imgmap.put("combo_0", Tools.loadImage("combo_0"));
        imgmap.put("combo_1", Tools.loadImage("combo_1"));
        imgmap.put("combo_2", Tools.loadImage("combo_2"));
        // Cards 0 to 8 are the enemy introduction cards shown while pause_type is 0 to 8. broken_0
        // to broken_3 animate a lost heart.
        for (int i = 0; i < 9; i++) {
            if (i <= 3) {
                imgmap.put("broken_" + i, Tools.loadImage("broken_" + i));
            }
            if (isEnglish) {
                imgmap.put("card_" + i, Tools.loadImage("card_" + i + "_E"));
            } else {
                imgmap.put("card_" + i, Tools.loadImage("card_" + i));
            }
        }

        // Three digit sets for combo popups, chosen by the popup's current frame.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 10; j++) {
                imgmap.put("combo_" + i + "_" + j, Tools.loadImage("combo_" + i
                        + "_" + j));
            }
        }

        for (int i = 0; i < 10; i++) {
            imgmap.put("middle" + i, Tools.loadImage("middle" + i));
            imgmap.put("small" + i, Tools.loadImage("small" + i));
            imgmap.put("big_score" + i, Tools.loadImage("big_score" + i));
        }
        if (efclist == null)
            efclist = new ArrayList<CLEffect>();
        if (combolist == null)
            combolist = new ArrayList<Integer>();
        // Buttons 0 to 5 form the pause menu (continue, replay, menu, music, sound, shake), and
        // button 6 is the pause button.
        buttons = new MenuItem[7];
        if (isEnglish) {
            buttons[0] = MenuItem.initWithImg(Tools
                    .loadImage("continue_play_game_E"));
            buttons[1] = MenuItem.initWithImg(Tools
                    .loadImage("replay_game_E"));
            buttons[2] = MenuItem.initWithImg(Tools.loadImage("return_menu_E"));
        } else {
            buttons[0] = MenuItem.initWithImg(Tools
                    .loadImage("continue_play_game"));
            buttons[1] = MenuItem.initWithImg(Tools.loadImage("replay_game"));
            buttons[2] = MenuItem.initWithImg(Tools.loadImage("return_menu"));
        }
        buttons[3] = MenuItem.initWithImg(Tools.loadImage("btmusic"));
        buttons[4] = MenuItem.initWithImg(Tools.loadImage("btsound"));
        buttons[5] = MenuItem.initWithImg(Tools.loadImage("btshake"));
        buttons[6] = MenuItem.initWithImg(Tools.loadImage("pause"));

        buttons[0].setPosition(240, 315);
        buttons[1].setPosition(240, 395);
        buttons[2].setPosition(240, 475);
        buttons[3].setPosition(350, 560);
        if (isMusicOn) {
            buttons[3].setSelected(false);
        } else {
            buttons[3].setSelected(true);
        }
        buttons[4].setPosition(240, 560);
        if (isSoundOn) {
            buttons[4].setSelected(false);
        } else {
            buttons[4].setSelected(true);
        }

        buttons[5].setPosition(130, 560);
        if (isShakeOn) {
            buttons[5].setSelected(false);
        } else {
            buttons[5].setSelected(true);
        }

        buttons[6].setPosition(40, 40);

        // Keeps any held icon off screen until a touch arrives.
        PX = -100;
        PY = -100;

        Ani.load();

        imgmap.put("heart", Tools.loadImage("heart"));
        // Needs the buttons built above. It hides the pause menu and shows the pause button.
        setRunPause(false);
        // The flame layout is rebuilt on every entry.
        fireList.clear();
        fireListPos = 0;
        // Lays out 25 positions on a 5 by 5 grid, 90 pixels apart across and 150 apart down. Each
        // is jittered by nextInt() % 30, that is -29 to 29, so column 2 of row 1 lands near x 245,
        // y 225. fireItem[0] is a random starting frame.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                short starIndex = (short) Tools.getRandomInt(Ani.CGAnimations[Enemy.animation_thunder]
                        .getSquenceCount(Enemy.Action_ID_texiao_huo));
                short fireItem[] = new short[4];
                fireItem[0] = starIndex;
                fireItem[2] = (short) (j * 90 + 65 + (Tools.randomClass.nextInt() % 30));
                fireItem[3] = (short) (i * 150 + 75 + (Tools.randomClass
                        .nextInt() % 30));
                fireList.add(fireItem);
            }
        }

        pause_type = -1;
        is_run_pause = false;
        // All skills start idle. loadLevel recreates these arrays only when they are null.
        skill_index = new int[]{-1, -1, -1, -1, -1, -1};
        skill_time = new int[]{-1, -1, -1, -1, -1, -1};
        game_score = 0;
        combo_times = -1;
        Time_Mode_time = 90.0F;
        // Track by level range (1 to 20, 21 to 40, 41 to 60), the same ranges drawGameRun uses for
        // backgrounds.
        if (isMusicOn) {
            if (cur_level <= 20) {
                playMusic(MusicSound.MUSIC_NIGHT_STREET_INDEX);
            } else if (cur_level <= 40) {
                playMusic(MusicSound.MUSIC_GRASSLAND_INDEX);
            } else if (cur_level <= 60) {
                playMusic(MusicSound.MUSIC_SNOWLAND_INDEX);
            }
        }

    }

    /**
     * Runs on every exit from the run, so a time or endless attempt adds its score once, whether
     * it ends at the level-over screen or at the menu. The replay button resets game_score without
     * leaving, so the score of a replaced attempt is not added.
     */
    private void exitGameRun() {

        tiaotaio.luolikuaipaoMove();
        if (cur_mode == TIME_MODE) {
            reward3_time_mode_score += game_score;
        } else if (cur_mode == ENDLESS_MODE) {
            reward5_endless_mode_score += game_score;
        }
        allClear();
        combolist = null;
        pause_type = -1;
        is_run_pause = false;
        // The skill arrays are dropped; loadLevel or initGameRun recreates them.
        skill_index = null;
        skill_time = null;
        efclist_broken = null;
    }

    /**
     * Remembers the finger position for a held skill icon.
     */
    private void gameRunMove(int x, int y) {
        tiaotaio.luolikuaipaoMove();
        PX = x;
        PY = y;
    }

    /**
     * Handles a press during the run: it dismisses cards, arms pause-menu buttons, picks up skill
     * icons and hit-tests enemies for kills and combo scoring.
     */
    private void gameRunPressed(int x, int y) {
        tiaotaio.luolikuaipaoMove();
        // A tap anywhere closes an enemy card and resumes play; it does nothing else.
        if (is_run_pause && pause_type != -1) {
            pause_type = -1;
            is_run_pause = false;
            return;
        }
        MenuItem.pointPressed(buttons, x, y);
        // While the pause menu shows, only its buttons react.
        if (is_run_pause) {
            return;
        }
        // The skill icons sit at x 435, at y 140, 220, 300 and 380. Pressing one selects it,
        // records it in slot 0 and draws it under the finger. A skill already selected or still
        // running ignores the press. With none left, the press still selects the skill but plays
        // the warning, and the release will not fire it.
        if (Tools.isPointInImage(imgmap.get("cilp_run"), 435, 140, x, y)) {
            if (skill_index[clip_flag] != -1) {
                return;
            }
            if (clip_hunter_num > 0) {
                playSound(MusicSound.SOUND_CONFIRM_INDEX);
            } else {
                playSound(MusicSound.SOUND_WARNING_INDEX);
            }
            skill_index[0] = clip_flag;
            skill_index[clip_flag] = clip_flag;
            skill_time[clip_flag] = -1;
            PX = x;
            PY = y;
        } else if (Tools.isPointInImage(imgmap.get("thunder_run"), 435, 220, x,
                y)) {
            if (skill_index[thunder_flag] != -1) {
                return;
            }
            if (thunder_num > 0) {
                playSound(MusicSound.SOUND_CONFIRM_INDEX);
            } else {
                playSound(MusicSound.SOUND_WARNING_INDEX);
            }
            skill_index[0] = thunder_flag;
            skill_index[thunder_flag] = thunder_flag;
            skill_time[thunder_flag] = -1;
            PX = x;
            PY = y;
        } else if (Tools.isPointInImage(imgmap.get("boom_run"), 435, 300, x, y)) {
            if (skill_index[boom_flag] != -1) {
                return;
            }
            if (boom_num > 0) {
                playSound(MusicSound.SOUND_CONFIRM_INDEX);
            } else {
                playSound(MusicSound.SOUND_WARNING_INDEX);
            }
            skill_index[0] = boom_flag;
            skill_index[boom_flag] = boom_flag;
            skill_time[boom_flag] = -1;
            PX = x;
            PY = y;
        } else if (Tools.isPointInImage(imgmap.get("timer_run"), 435, 380, x, y)) {
            if (cur_mode == TIME_MODE) {
                if (skill_index[timer_flag] != -1) {
                    return;
                }
                if (timer_num > 0) {
                    playSound(MusicSound.SOUND_CONFIRM_INDEX);
                } else {
                    playSound(MusicSound.SOUND_WARNING_INDEX);
                }
                skill_index[0] = timer_flag;
                skill_index[timer_flag] = timer_flag;
                skill_time[timer_flag] = -1;
            } else if (cur_mode == ENDLESS_MODE) {
                if (skill_index[fire_flag] != -1) {
                    return;
                }
                if (fire_num > 0) {
                    playSound(MusicSound.SOUND_CONFIRM_INDEX);
                } else {
                    playSound(MusicSound.SOUND_WARNING_INDEX);
                }
                skill_index[0] = fire_flag;
                skill_index[fire_flag] = fire_flag;
                skill_time[fire_flag] = -1;
            }
            PX = x;
            PY = y;
        }
        // A skill icon press also falls through to the enemy hit test.
        if (emylist.isEmpty()) {
            return;
        }
        int flag = 0;
        int score_point = 0;

        // Each enemy reacts to the press. The last enemy in the list that returns a positive state
        // and has score points decides the outcome.
        for (Enemy emy : emylist) {
            int state = emy.pointPressed(x, y);
            if (state > 0) {
                if (emy.getScorePoints() > 0) {
                    flag = state;
                    score_point = emy.getScorePoints();
                }
            }
        }
        // A result of 0 breaks the chain and 1 leaves it as is; 2 is scored below.
        if (flag == 0) {
            combo_times = -1;
            PX = -100;
            PY = -100;
            return;
        } else if (flag == 1) {
            PX = -100;
            PY = -100;
            return;
        } else if (flag == 2) {
            // The chain stays open for 250 frames, about 10 seconds.
            combo_time_second = logicTime + 250;
            // Each kill adds its points plus the chain length. Starting from combo_times -1, a
            // 5-point kill gives 0 + 5, and the next one within the window gives 1 + 5.
            game_score += (++combo_times + score_point);
            if (combo_times > reward6_highest_combo_num) {
                reward6_highest_combo_num = combo_times;
            }
            PX = x;
            PY = y;
            int kill_soundID = Tools.getRandomInt(3);
            playSound(MusicSound.SOUND_KILL_RANDOM0_INDEX + kill_soundID);
            // Only chain kills after the first show a popup and count toward reward1_killed_num.
            if (combo_times > 0) {
                reward1_killed_num++;
                CLEffect effect = new CLEffect(new Image[]{imgmap.get("combo_0"),
                        imgmap.get("combo_1"), imgmap.get("combo_2")});
                effect.setXY(PX + 50, PY - 50);
                effect.setZoom(1.0f, 2.0f, 12);
                effect.setframeDelay(4);
                effect.setActionCountNum(-1);
                effect.setActStart();
                // efclist and combolist grow together, so index i of one matches index i of the
                // other.
                efclist.add(effect);
                combolist.add(new Integer(combo_times));
            }
            return;
        }
    }

    /**
     * Handles a release during the run: pause-menu actions first, then firing any skill picked up
     * by the matching press, then marking selected skills as released.
     */
    private void gameRunReleased(int x, int y) {
        tiaotaio.luolikuaipaoMove();
        int menuIndex = MenuItem.pointReleased(buttons, x, y);
        if ((menuIndex != -1)) {
            playSound(MusicSound.SOUND_CONFIRM_INDEX);
        }
        switch (menuIndex) {
            case 0:
                setRunPause(false);
                break;
            case 1:
                // Skill timers and the combo window are frame numbers of the attempt that is left,
                // so they go back to idle, as initGameRun sets them.
                skill_index = new int[]{-1, -1, -1, -1, -1, -1};
                skill_time = new int[]{-1, -1, -1, -1, -1, -1};
                combo_times = -1;
                // Reloads the same level without leaving the state, so initGameRun does not run
                // and exitGameRun does not add the score.
                loadLevel(cur_level);
                logicTime = 0;
                game_score = 0;
                Time_Mode_time = 90.0F;
                setRunPause(false);
                break;
            case 2:
                // Returns at once, because setState replaced buttons and nulled the skill arrays
                // that the code below reads.
                setState(GST_MENU);
                return;
            case 3:
                buttons[menuIndex].setSelected(!buttons[menuIndex].isSelected());
                isMusicOn = !isMusicOn;
                if (isMusicOn) {
                    if (cur_level <= 20) {
                        playMusic(MusicSound.MUSIC_NIGHT_STREET_INDEX);
                    } else if (cur_level <= 40) {
                        playMusic(MusicSound.MUSIC_GRASSLAND_INDEX);
                    } else if (cur_level <= 60) {
                        playMusic(MusicSound.MUSIC_SNOWLAND_INDEX);
                    }
                } else {
                    stopMusic();
                }
                break;
            case 4:
                buttons[menuIndex].setSelected(!buttons[menuIndex].isSelected());
                isSoundOn = !isSoundOn;
                break;
            case 5:
                buttons[menuIndex].setSelected(!buttons[menuIndex].isSelected());
                isShakeOn = !isShakeOn;
                break;
            case 6:
                setRunPause(true);
                break;
        }
        // Every release clears havePressed on ENEMY_BIG_BOY enemies.
        if (emylist != null && !emylist.isEmpty()) {
            for (Enemy emy : emylist) {
                if (emy.animationId == Enemy.ENEMY_BIG_BOY) {
                    emy.havePressed = false;
                }
            }
        }
        // A skill fires on the release that follows its selection, when its slot still holds the
        // plain flag, its stock is positive and its cooldown has passed (-1 counts as passed). For
        // example, clip fired at logicTime 400 runs until 525, which is 5 seconds.
        if (skill_index[clip_flag] == clip_flag) {
            if (clip_hunter_num > 0 && skill_time[clip_flag] < logicTime) {
                playSound(MusicSound.SOUND_CLIP_HUNDER_INDEX);
                clip_hunter_num--;
                skill_time[clip_flag] = skill_time[0] = logicTime + 125;
            }
        }
        // Thunder strikes along the y of this release.
        if (skill_index[thunder_flag] == thunder_flag) {
            if (thunder_num > 0 && skill_time[thunder_flag] < logicTime) {
                playSound(MusicSound.SOUND_THUNDER_INDEX);
                thunder_num--;
                skill_time[thunder_flag] = skill_time[0] = logicTime + 125;
                thunder_Y = y;
            }
        }
        // Boom keeps slot 0 busy for 125 frames but acts on enemies during its own 30 frames. Each
        // on-stage enemy gets an animation_boom entity at its position. The list is walked
        // backward and new entities land at the end, so none is visited twice.
        if (skill_index[boom_flag] == boom_flag) {
            if (boom_num > 0 && skill_time[boom_flag] < logicTime) {
                playSound(MusicSound.SOUND_BOOM_INDEX);
                boom_num--;
                skill_time[0] = logicTime + 125;
                skill_time[boom_flag] = logicTime + 30;
                for (int i = emylist.size() - 1; i >= 0; i--) {
                    if (emylist.get(i).getCollisionBox() == null
                            || !emylist.get(i).isInTheStage()
                            || emylist.get(i).animationId == Enemy.ENEMY_GIRL
                            || emylist.get(i).animationId == Enemy.animation_thunder
                            || emylist.get(i).animationId == Enemy.animation_fire
                            || emylist.get(i).animationId == Enemy.animation_boom) {
                        continue;
                    }
                    Enemy emy = new Enemy(Enemy.animation_boom, emylist.get(i).posX,
                            emylist.get(i).posY, -Enemy.BASE_SPEED, Enemy.MOVE_DIR_TYPE2_RANDOM);
                    emy.setState(Enemy.ST_DIE, Enemy.Action_ID_texiao_zhadan);
                    emylist.add(emy);
                }
            }
        }

        if (cur_mode == ENDLESS_MODE && skill_index[fire_flag] == fire_flag) {
            if (fire_num > 0 && skill_time[fire_flag] < logicTime) {
                playSound(MusicSound.SOUND_FIRE_INDEX);
                fireListPos = 0;
                fire_num--;
                skill_time[fire_flag] = skill_time[0] = logicTime + 125;
            }
        }
        // The timer keeps slot 0 busy for 125 frames, and logicGameRun adds its 10 seconds while
        // the timer's own 30 frames run.
        if (cur_mode == TIME_MODE && skill_index[timer_flag] == timer_flag) {
            if (timer_num > 0 && skill_time[timer_flag] < logicTime) {
                playSound(MusicSound.SOUND_TIMER_INDEX);
                timer_num--;
                skill_time[0] = logicTime + 125;
                skill_time[timer_flag] = logicTime + 30;
            }
        }
        // mark selected skills as released
        for (int i = 0; i < skill_index.length; i++) {
            // Values 1 to 5 become 11 to 15. drawGameRun then stops drawing the icon under the
            // finger, and logicGameRun can match flag + 10 on the next frame.
            if (skill_index[i] != -1 && skill_index[i] < 10) {
                skill_index[i] = skill_index[i] + 10;
            }
        }
        // The touch point goes off screen until the next press.
        PX = -100;
        PY = -100;
    }

    /**
     * Advances one frame of the run. It finishes waves and levels, applies running skills to
     * enemies, moves enemies, charges hearts, shows first-appearance cards, removes dead entities
     * and sorts enemies for drawing; with no hearts left it offers the revive dialog.
     */
    private void logicGameRun() {
        tiaotaio.luolikuaipaoMove();
        // Undoes paint's increment, so logicTime, every deadline stored in it and the time-mode
        // clock stand still while paused.
        if (is_run_pause) {
            logicTime--;
            return;
        }
        // The chain breaks once its window has passed.
        if (combo_time_second < logicTime) {
            combo_times = -1;
        }
        EnemyPath.Logic();
        // A wave is over when no entity is left and EnemyPath has nothing pending.
        if (emylist.isEmpty() && EnemyPath.isEmpty() && heart_count >= 0) {
            if (cur_mode == NORMAL_MODE) {
                if (EnemyPath.produceNextWave()) {
                    // When r is below 10, r % 2 picks one of the two random sounds for the new wave.
                    int r = Tools.getRandomInt(100);
                    if (r < 10)
                        playSound(r % 2 + MusicSound.SOUND_RANDOM0_INDEX);
                    // The head slides from the previous fraction to the new one along a 185 px bar
                    // that starts at y 105. For example, waveCount 2 of a WAVE_NUM of 4 moves it
                    // from y 151 to y 197.
                    float rate0 = (float) (EnemyPath.waveCount - 1)
                            / (float) EnemyPath.WAVE_NUM;
                    rate = (float) EnemyPath.waveCount
                            / (float) EnemyPath.WAVE_NUM;
                    girl_head_effect = null;
                    girl_head_effect = new CLEffect(imgmap.get("girl_head"), 1);
                    girl_head_effect.setXY(35, 105 + (int) (rate * 185), 35,
                            105 + (int) (rate0 * 185), 12);
                    girl_head_effect.setframeDelay(6);
                    girl_head_effect.setActionCountNum(-1);
                    girl_head_effect.setActStart();
                } else {
                    // No wave is left, so the level is won. The stars keep the best number of
                    // hearts left. The next level unlocks when at least one heart is left and this
                    // is the highest unlocked level: at normal_unlock_counts 3, winning level 3
                    // makes it 4, while winning level 2 leaves it at 3.
                    if (level_stars[cur_level - 1] < heart_count) {
                        level_stars[cur_level - 1] = heart_count;
                    }
                    if (heart_count > 0 && cur_level >= normal_unlock_counts) {
                        normal_unlock_counts++;
                    }
                    // setState comes first because setResultType sets up the level-over buttons,
                    // which initLevelOver creates.
                    setState(GST_LEVEL_OVER);
                    setResultType(true);
                }
            } else if (cur_mode == TIME_MODE) {
                if (EnemyPath.produceNextWave()) {
                    int r = Tools.getRandomInt(100);
                    if (r < 10)
                        playSound(r % 2 + MusicSound.SOUND_RANDOM0_INDEX);
                } else {
                    // Time mode repeats the waves of the same level until the clock runs out.
                    loadLevel(normal_unlock_counts);
                    cur_mode = TIME_MODE;
                }
            } else if (cur_mode == ENDLESS_MODE) {
                if (EnemyPath.produceNextWave()) {
                    int r = Tools.getRandomInt(100);
                    if (r < 10)
                        playSound(r % 2 + MusicSound.SOUND_RANDOM0_INDEX);
                } else {
                    // Endless mode jumps three levels per cleared level: 1, 4, 7 and so on up to
                    // 58. The next step, 61, makes loadLevel leave for the logo screen.
                    loadLevel(cur_level += 3);
                    cur_mode = ENDLESS_MODE;
                }
            }
        } else if (heart_count > 0 || cur_mode == TIME_MODE) {
            int i;
            // Skills whose end frame has passed go idle. A slot whose skill_time is -1 stays as it
            // is.
            for (i = 0; i < skill_time.length; i++) {
                if (skill_index[i] != -1
                        && (skill_time[i] != -1 && skill_time[i] < logicTime)) {
                    skill_index[i] = -1;
                    skill_time[i] = -1;
                }
            }

            for (i = emylist.size() - 1; i >= 0; i--) {
                Enemy emy = emylist.get(i);
                // Slot 0 still being timed means some skill is running.
                if (skill_time[0] >= logicTime) {
                    // The end-of-frame loop adds 10 again, so a slot equals flag + 10 only on the
                    // first frame after its release. Clip and boom therefore act on the enemies on
                    // stage at that moment. Clip stands them still and, when
                    // Tools.getRandomInt(100) is below 1, sets biaoqing_flag for drawGameRun.
                    if (skill_index[clip_flag] == clip_flag + 10
                            && (skill_time[clip_flag] >= logicTime)) {
                        if (!emy.isInTheStage()) {
                        } else if (!emy.isEnemy()) {
                        } else if (emy.animationId == Enemy.animation_thunder) {
                        } else if (emy.animationId == Enemy.animation_fire) {
                        } else if (emy.animationId == Enemy.animation_boom) {
                        } else {
                            emy.setState(Enemy.ST_STAND);
                            if (Tools.getRandomInt(100) < 1) {
                                emy.biaoqing_flag = Tools.getRandomInt(5) + 1;
                            }
                        }
                    }
                    // Thunder acts while at least 10 of its frames remain, the first 115 of 125.
                    // Each enemy whose box spans thunder_Y is struck once and scored.
                    if (
                            (skill_time[thunder_flag] >= logicTime + 10)) {
                        if (emy.getCollisionBox()[3] > thunder_Y
                                && emy.getCollisionBox()[1] < thunder_Y) {
                            if (emy.animationId == Enemy.ENEMY_GIRL) {
                            } else if (emy.animationId == Enemy.animation_thunder) {
                            } else if (emy.animationId == Enemy.animation_fire) {
                            } else if (emy.animationId == Enemy.animation_boom) {
                            } else if (emy.curState == Enemy.ST_THUNDER) {
                            } else if (emy.curState == Enemy.ST_FIRE) {
                            } else {
                                emy.setState(Enemy.ST_THUNDER);
                                playSound(MusicSound.SOUND_THUNDER_HURT_INDEX);
                                game_score += emy.getScorePoints();
                                reward1_killed_num++;
                            }
                        }
                    }
                    // Boom sets isBoom and the fire state on each on-stage enemy and scores it.
                    if (skill_index[boom_flag] == boom_flag + 10
                            && (skill_time[boom_flag] >= logicTime)) {
                        if (!emy.isInTheStage()) {
                        } else if (emy.animationId == Enemy.ENEMY_GIRL) {
                        } else if (emy.animationId == Enemy.ENEMY_GIRL) {
                        } else if (emy.animationId == Enemy.animation_thunder) {
                        } else if (emy.animationId == Enemy.animation_fire) {
                        } else if (emy.animationId == Enemy.animation_boom) {
                        } else {
                            emy.isBoom = true;
                            emy.setState(Enemy.ST_FIRE);
                            game_score += emy.getScorePoints();
                            reward1_killed_num++;
                        }
                    }
                    // In endless mode, fire burns every on-stage enemy not already struck, during
                    // the first 115 frames.
                    if (cur_mode == ENDLESS_MODE
                            && (skill_time[fire_flag] >= logicTime + 10)) {
                        if (emy.isInTheStage()) {
                            if (emy.animationId != Enemy.ENEMY_GIRL
                                    && emy.animationId != Enemy.animation_thunder
                                    && emy.curState != Enemy.ST_THUNDER
                                    && emy.curState != Enemy.ST_FIRE) {
                                emy.setState(Enemy.ST_FIRE);
                                game_score += emy.getScorePoints();
                                reward1_killed_num++;
                            }
                        }
                    }
                } else {
                    // When slot 0 is no longer timed but is still marked released, thunder, fire
                    // and boom entities are marked dead and slot 0 is cleared.
                    if (skill_index[0] >= 10) {
                        if (emy.animationId == Enemy.animation_thunder
                                || emy.animationId == Enemy.animation_fire
                                || emy.animationId == Enemy.animation_boom) {
                            emy.isDie = true;
                        }
                        skill_index[0] = -1;
                    }
                }
                // Standing enemies walk again once the clip slot is idle.
                if ((emy.isStand)
                        && (skill_index[clip_flag] == -1 && emy.curState == Enemy.ST_STAND)) {
                    emy.setState(Enemy.ST_MOVE);
                    emy.isStand = false;
                }
                emy.Action();
                if (emy.getCollisionBox() == null)
                    continue;
                // A box top at y 900 or more ends the entity. An enemy costs a heart outside time
                // mode, an ENEMY_GIRL reaching it counts toward reward0_protect_num, and effect
                // entities cost nothing.
                if (emy.getCollisionBox()[1] >= 900) {
                    emy.setState(Enemy.ST_DIE);
                    emy.isDie = true;
                    if (
                            (!(emy.animationId == Enemy.ENEMY_GIRL
                                    || emy.animationId == Enemy.animation_thunder
                                    || emy.animationId == Enemy.animation_fire || emy.animationId == Enemy.animation_boom))) {
                        if (cur_mode != TIME_MODE) {
                            playSound(MusicSound.SOUND_LIFE_REDUCE_INDEX);
                            if (isShakeOn) {
                                MusicSound.Vibrate(MyMIDlet.curMidlet, 150L);
                            }
                            // Hearts never drop below 0, and reaching 0 gives a longer vibration
                            // of 400 ms instead of 150.
                            heart_count--;
                            if (heart_count < 0) {
                                heart_count = 0;
                            }
                            if (heart_count == 0 && isShakeOn) {
                                MusicSound.Vibrate(MyMIDlet.curMidlet, 400L);
                            }

                            if (efclist_broken == null) {
                                efclist_broken = new ArrayList<CLEffect>();
                            }
                            CLEffect effect = new CLEffect(new Image[]{
                                    imgmap.get("broken_0"),
                                    imgmap.get("broken_1"),
                                    imgmap.get("broken_2"),
                                    imgmap.get("broken_3")});
                            // The crack sits on the heart just lost. Hearts are drawn at 445 - i *
                            // 48 for each i below heart_count, so dropping from 3 to 2 cracks the
                            // heart at x 349.
                            effect.setXY(445 - heart_count * 48, 35);
                            effect.setframeDelay(2);
                            effect.setActionCountNum(1);
                            effect.setActStart();
                            efclist_broken.add(effect);
                        }
                    } else {
                        if (emy.animationId == Enemy.ENEMY_GIRL) {
                            reward0_protect_num++;
                        }
                    }
                }
            }
            // The timer skill adds its 10 seconds on its first timed frame only, since the
            // end-of-frame loop then moves the slot past timer_flag + 10.
            if (cur_mode == TIME_MODE) {
                if (skill_index[timer_flag] == timer_flag + 10
                        && (skill_time[timer_flag] >= logicTime)) {
                    skill_index[0] = skill_index[0] + 10;
                    Time_Mode_time += 10;
                }
            }
            // This second pass walks backward so removals keep the indexes valid.
            for (i = emylist.size() - 1; i >= 0; i--) {
                if (emylist.get(i).isInTheStage()
                        && emylist.get(i).getEnemyType() >= 0
                        && emylist.get(i).getEnemyType() <= 8) {
                    // show the introduction card the first time an enemy type appears
                    if (enemy_frist_show_flag[emylist.get(i).getEnemyType()]
                            && logicTime > 1) {
                        pause_type = (byte) emylist.get(i).getEnemyType();
                        is_run_pause = true;
                        enemy_frist_show_flag[emylist.get(i).getEnemyType()] = false;
                        playSound(MusicSound.SOUND_SHOW_BOX_INDEX);
                    }
                }
                // Dead entities are removed. A dead girl that had been pressed ends the level as a
                // loss with no hearts, and the method returns because setState has cleared the
                // lists.
                if (emylist.get(i).isDie) {
                    if (emylist.get(i).isGirl()) {
                        if (emylist.get(i).havePressed) {
                            heart_count = 0;
                            setState(GST_LEVEL_OVER);
                            setResultType(false);
                            return;
                        }
                    }
                    emylist.remove(i);
                }
            }
            // Every slot still timed gains 10, which moves released skills past the flag + 10
            // value matched above.
            for (i = 0; i < skill_time.length; i++) {
                if (skill_time[i] >= logicTime) {
                    skill_index[i] = skill_index[i] + 10;
                }
            }
        } else if (!isInto) {
            isInto = true;
            AlertDialog.Builder dialog = new AlertDialog.Builder(
                    MyMIDlet.curMidlet);

            dialog.setMessage("是否花费1宝石购买复活？")
                    .setNegativeButton("否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Declining ends the level through the win path of
                                    // setResultType.
                                    setState(GST_LEVEL_OVER);
                                    setResultType(true);

                                    isInto = false;

                                }
                            })
                    .setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    // Reviving spends one SmsSDK.baoshi, saves at once, restores
                                    // three hearts and clears the stage: girls that died or were
                                    // pressed are removed and other enemies are set to die. Play
                                    // then resumes. With no SmsSDK.baoshi left, the game returns
                                    // to the menu.
                                    if (SmsSDK.baoshi > 0) {
                                        SmsSDK.baoshi--;
                                        saveGameData();
                                        heart_count = 3;
                                        for (int i = emylist.size() - 1; i >= 0; i--) {
                                            if (emylist.get(i).getCollisionBox() == null
                                                    || !emylist.get(i).isInTheStage()
                                                    || emylist.get(i).animationId == Enemy.animation_thunder
                                                    || emylist.get(i).animationId == Enemy.animation_fire
                                                    || emylist.get(i).animationId == Enemy.animation_boom) {
                                                continue;
                                            }
                                            if (emylist.get(i).isGirl()) {
                                                if (emylist.get(i).isDie
                                                        || emylist.get(i).havePressed) {
                                                    emylist.remove(i);
                                                }
                                            } else {
                                                emylist.get(i).setState(Enemy.ST_DIE);
                                            }
                                        }
                                        outPause();
                                        setRunPause(false);
                                        Toast.makeText(MyMIDlet.curMidlet,
                                                "满血复活", Toast.LENGTH_LONG).show();
                                    } else {
                                        setState(GST_MENU);
                                        Toast.makeText(MyMIDlet.curMidlet,
                                                "宝石不足", Toast.LENGTH_LONG).show();
                                    }
                                    isInto = false;
                                }
                            }).show();
        }
        // Finished popups are removed from both parallel lists, walking backward so the indexes
        // stay valid.
        if (efclist != null && !efclist.isEmpty()) {
            for (int i = efclist.size() - 1; i >= 0; i--) {
                if (efclist.get(i).isActionOver()) {
                    efclist.remove(i);
                    combolist.remove(i);
                }
            }
        }
        // sort enemies by their top edge so lower ones are drawn last
        if (emylist != null) {
            for (int i = 0; i < emylist.size() - 1; i++) {
                for (int j = 0; j < emylist.size() - i - 1; j++) {
                    if (emylist.get(i).getCollisionBox() == null)
                        continue;
                    if (emylist.get(j + 1).getCollisionBox()[1] < emylist
                            .get(j).getCollisionBox()[1]) {
                        Enemy temp = emylist.get(j + 1);
                        emylist.set(j + 1, emylist.get(j));
                        emylist.set(j, temp);
                    }
                }
            }
        }
    }

    /**
     * Draws the run: either the pause layer, or the scene, effects, skill visuals, hearts,
     * progress, clock, skill icons and score.
     */
    private void drawGameRun(Graphics g) {
        tiaotaio.luolikuaipaoMove();
        // While paused the scene is not redrawn, so the last frame stays in the buffer under the
        // wall image or the card.
        if (is_run_pause) {
            if (pause_type == -1) {
                g.drawImage(imgmap.get("bg_wall"), 240, 400, Graphics.HCENTER
                        | Graphics.VCENTER);
                MenuItem.paint(g, buttons);
            } else if (pause_type >= 0 && pause_type <= 8) {
                g.drawImage(imgmap.get("blackborad"), 240, 400,
                        Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(imgmap.get("card_" + pause_type), 240, 400,
                        Graphics.HCENTER | Graphics.VCENTER);
            }
        } else {
            cls(g, 0);
            // Background by level range, matching the music ranges in initGameRun.
            if (cur_level <= 20) {
                g.drawImage(imgmap.get("background"), 0, 0, 0);
            } else if (cur_level <= 40) {
                g.drawImage(imgmap.get("background1"), 0, 0, 0);
            } else if (cur_level <= 60) {
                g.drawImage(imgmap.get("background2"), 0, 0, 0);
            }


            // Dying enemies are painted first so living ones appear over them.
            if (!emylist.isEmpty()) {
                for (Enemy emy : emylist) {
                    if (emy.getEnemyType() != -1 && emy.isEnemyToDieing()) {
                        emy.paint(g);
                    }
                }
                for (Enemy emy : emylist) {
                    if (emy.getEnemyType() != -1 && emy.isEnemyToDieing()) {
                        continue;
                    }
                    emy.paint(g);
                    // A pending biaoqing_flag becomes a one-off ENEMY_BIAOQING effect above the
                    // enemy and is then cleared.
                    if (emy.biaoqing_flag >= 0) {
                        emy.addEffect((short) Enemy.ENEMY_BIAOQING, (short) emy.biaoqing_flag, 5,
                                -65, 2);
                        emy.biaoqing_flag = -1;
                    }
                }
            }
            if (efclist != null && !efclist.isEmpty()) {
                // Popup i shows combolist[i]. Its frame, 0 to 2, chooses the digit set, and the
                // digits follow the effect's position and zoom.
                for (int i = 0; i < efclist.size(); i++) {
                    int X = efclist.get(i).curPosX;
                    int Y = efclist.get(i).curPosY;
                    int num = combolist.get(i).intValue();
                    if (efclist.get(i).actIndex == 0) {
                        drawNum(g, combo_0_, num, X + 8, Y, ANCHOR_LEFT,
                                efclist.get(i).zoom);
                    } else if (efclist.get(i).actIndex == 1) {
                        drawNum(g, combo_1_, num, X + 8, Y, ANCHOR_LEFT,
                                efclist.get(i).zoom);
                    } else if (efclist.get(i).actIndex == 2) {
                        drawNum(g, combo_2_, num, X + 8, Y, ANCHOR_LEFT,
                                efclist.get(i).zoom);
                    }
                    efclist.get(i).paintEffect(g, 10);
                }
            }
            // Skill visuals show only while slot 0 is timed: thunder along thunder_Y and, in
            // endless mode, the 25 flames, each advancing its own sequence every frame.
            if (skill_time[0] >= logicTime) {

                if (skill_time[thunder_flag] >= logicTime) {
                    Ani.CGAnimations[Enemy.animation_thunder].drawAction(g, Enemy.Action_ID_texiao_shandian, thunderAsc, 247, thunder_Y - 30,
                            false);
                }
                if (cur_mode == ENDLESS_MODE && (skill_time[fire_flag] >= logicTime)) {
                    for (int k = 0; k < fireList.size(); k++) {
                        short[] fireItem = (short[]) fireList.elementAt(k);
                        Ani.CGAnimations[Enemy.animation_thunder].drawFrameWithNoSuit(g, Enemy.Action_ID_texiao_huo, fireItem[0],
                                fireItem[2], fireItem[3], false);
                        Ani.CGAnimations[Enemy.animation_thunder]
                                .updateActionSquenceController(Enemy.Action_ID_texiao_huo, fireItem);
                    }
                }
            }
            g.drawImage(imgmap.get("shadow_layer"), 0, 0, 0);
            // Hearts and their crack effects show only outside time mode, and finished cracks are
            // pruned here.
            if (cur_mode != TIME_MODE) {
                for (int i = 0; i < heart_count; i++) {
                    g.drawImage(imgmap.get("heart"), 445 - i * 48, 35,
                            Graphics.HCENTER | Graphics.VCENTER);
                }
                if (efclist_broken != null && !efclist_broken.isEmpty()) {
                    for (int i = efclist_broken.size() - 1; i >= 0; i--) {
                        if (efclist_broken.get(i).isActionOver()) {
                            efclist_broken.remove(i);
                        } else {
                            efclist_broken.get(i).paintEffect(g);
                        }
                    }
                }
            }
            // In normal mode, the head is drawn fixed on the progress bar once its slide ends.
            if (cur_mode == NORMAL_MODE) {
                g.drawImage(imgmap.get("progress_bar"), 35, 195,
                        Graphics.HCENTER | Graphics.VCENTER);
                if (girl_head_effect != null) {
                    if (girl_head_effect.isMoveEnd()) {
                        girl_head_effect = null;
                        g.drawImage(imgmap.get("girl_head"), 35,
                                105 + (int) (rate * 185), Graphics.HCENTER
                                        | Graphics.VCENTER);
                    } else {
                        girl_head_effect.paintEffect(g);
                    }
                } else {
                    g.drawImage(imgmap.get("girl_head"), 35,
                            105 + (int) (rate * 185), Graphics.HCENTER
                                    | Graphics.VCENTER);
                }
            }
            if (cur_mode == TIME_MODE) {
                // The clock is derived, not stored. Each frame counts 0.04 s, matching the 40 ms
                // sleep. With Time_Mode_time 90 and logicTime 1000 the display shows 90 - 40 = 50
                // s. Every timer skill adds 10 to Time_Mode_time.
                time = Time_Mode_time - sleep_time_second * logicTime;
                // The clock reaching zero ends the attempt through the win path.
                if (time <= 0) {
                    time = 0.0f;
                    setState(GST_LEVEL_OVER);
                    setResultType(true);
                    return;
                }
                // Minutes and seconds: a time of 75.5 shows 1 and 15.
                drawNum(g, NUM_MIDDLE, (int) (time / 60), 382, 33, ANCHOR_RIGHT, 0.8f);
                g.drawImage(imgmap.get("time_1"), 400, 32, Graphics.HCENTER | Graphics.VCENTER);
                drawNum(g, NUM_MIDDLE, (int) (time % 60), 418, 33, ANCHOR_LEFT, 0.8f);
            }
            // A held skill icon follows the finger. Otherwise it sits in its slot, grey at zero
            // stock, with its count below and to the right.
            if (skill_index[clip_flag] == clip_flag) {
                g.drawImage(imgmap.get("cilp_run"), PX, PY, Graphics.HCENTER
                        | Graphics.VCENTER);
            } else {
                if (clip_hunter_num > 0) {
                    g.drawImage(imgmap.get("cilp_run"), 435, 140,
                            Graphics.HCENTER | Graphics.VCENTER);
                } else {
                    g.drawImage(imgmap.get("cilp_run_hui"), 435, 140,
                            Graphics.HCENTER | Graphics.VCENTER);
                }
                drawNum(g, NUM_SMALL, clip_hunter_num, 455, 160, ANCHOR_LEFT);
            }
            if (skill_index[thunder_flag] == thunder_flag) {
                g.drawImage(imgmap.get("thunder_run"), PX, PY, Graphics.HCENTER
                        | Graphics.VCENTER);
            } else {
                if (thunder_num > 0) {
                    g.drawImage(imgmap.get("thunder_run"), 435, 220,
                            Graphics.HCENTER | Graphics.VCENTER);
                } else {
                    g.drawImage(imgmap.get("thunder_run_hui"), 435, 220,
                            Graphics.HCENTER | Graphics.VCENTER);
                }
                drawNum(g, NUM_SMALL, thunder_num, 455, 240, ANCHOR_LEFT);
            }
            if (skill_index[boom_flag] == boom_flag) {
                g.drawImage(imgmap.get("boom_run"), PX, PY, Graphics.HCENTER
                        | Graphics.VCENTER);
            } else {
                if (boom_num > 0) {
                    g.drawImage(imgmap.get("boom_run"), 435, 300,
                            Graphics.HCENTER | Graphics.VCENTER);
                } else {
                    g.drawImage(imgmap.get("boom_run_hui"), 435, 300,
                            Graphics.HCENTER | Graphics.VCENTER);
                }
                drawNum(g, NUM_SMALL, boom_num, 455, 320, ANCHOR_LEFT);
            }

            if (cur_mode == ENDLESS_MODE) {
                if (skill_index[fire_flag] == fire_flag) {
                    g.drawImage(imgmap.get("fire_run"), PX, PY, Graphics.HCENTER
                            | Graphics.VCENTER);
                } else {
                    if (fire_num > 0) {
                        g.drawImage(imgmap.get("fire_run"), 435, 380,
                                Graphics.HCENTER | Graphics.VCENTER);
                    } else {
                        g.drawImage(imgmap.get("fire_run_hui"), 435, 380,
                                Graphics.HCENTER | Graphics.VCENTER);
                    }
                    drawNum(g, NUM_SMALL, fire_num, 455, 400, ANCHOR_LEFT);
                }
            }
            if (cur_mode == TIME_MODE) {
                if (skill_index[timer_flag] == timer_flag) {
                    g.drawImage(imgmap.get("timer_run"), PX, PY, Graphics.HCENTER
                            | Graphics.VCENTER);
                } else {
                    if (timer_num > 0) {
                        g.drawImage(imgmap.get("timer_run"), 435, 380,
                                Graphics.HCENTER | Graphics.VCENTER);
                    } else {
                        g.drawImage(imgmap.get("timer_run_hui"), 435, 380,
                                Graphics.HCENTER | Graphics.VCENTER);
                    }
                    g.drawImage(imgmap.get("timer_run"), 435, 380,
                            Graphics.HCENTER | Graphics.VCENTER);
                    drawNum(g, NUM_SMALL, timer_num, 455, 400, ANCHOR_LEFT);
                }
            }
            // Score label and the current score at the top left, with the pause-state buttons
            // painted last.
            g.drawImage(imgmap.get("score_are"), 117, 30, Graphics.HCENTER
                    | Graphics.VCENTER);
            drawNum(g, NUM_BIG_SCORE, game_score, 160, 28, ANCHOR_LEFT);
            MenuItem.paint(g, buttons);
        }
    }

    /**
     * Prepares a level for play: it makes sure the skill arrays and enemy list exist, empties the
     * stage and restarts EnemyPath.
     */
    private void loadLevel(int curlevel) {
        tiaotaio.luolikuaipaoMove();
        // Levels run from 1 to 60, and level_stars has one entry per level. Asking for a later
        // level switches to the logo screen and loads nothing; leaving the run screen cleared its
        // buttons.
        if (curlevel > 60) {
            setState(GST_LOGO);
            if (buttons != null) {
                setSelectMode(0);
            }
            return;
        }
        // The skill arrays may be null when this is called from the shop, after exitGameRun
        // dropped them.
        if (skill_time == null || skill_index == null) {
            skill_index = new int[]{-1, -1, -1, -1, -1, -1};
            skill_time = new int[]{-1, -1, -1, -1, -1, -1};
        }
        cur_level = curlevel;
        rate = 0.0f;
        if (emylist == null) {
            emylist = new ArrayList<Enemy>();
        }
        // An existing emylist is kept and emptied, and EnemyPath restarts the level's waves.
        emylist.clear();
        EnemyPath.init();
        // Only normal mode resets hearts and score. Time and endless keep both, so the score runs
        // across reloads within one attempt.
        if (cur_mode == NORMAL_MODE) {
            heart_count = 3;
            game_score = 0;
        }
    }

    /**
     * Shows the pause menu (buttons 0 to 5) and hides pause button 6, or the reverse. It needs the
     * run state's seven buttons.
     */
    private void setRunPause(boolean flag) {
        tiaotaio.luolikuaipaoMove();
        is_run_pause = flag;
        if (flag) {
            buttons[0].setHide(false);
            buttons[1].setHide(false);
            buttons[2].setHide(false);
            buttons[3].setHide(false);
            buttons[4].setHide(false);
            buttons[5].setHide(false);
            buttons[6].setHide(true);
        } else {
            buttons[0].setHide(true);
            buttons[1].setHide(true);
            buttons[2].setHide(true);
            buttons[3].setHide(true);
            buttons[4].setHide(true);
            buttons[5].setHide(true);
            buttons[6].setHide(false);
        }
    }

    /**
     * Builds the result screen: star effects and three buttons (menu, restart, next). It also
     * records a high score and pays the level reward as soon as the screen opens.
     */
    private void initLevelOver() {
        tiaotaio.luolikuaipaoMove();
        imgmap.put("background", Tools.loadImage("background"));

        imgmap.put("bg_wall", Tools.loadImage("bg_wall"));
        imgmap.put("level_win", Tools.loadImage("level_win"));
        imgmap.put("level_lose", Tools.loadImage("level_lose"));
        if (isEnglish) {
            imgmap.put("scores_reward", Tools.loadImage("scores_reward_E"));
            imgmap.put("lost_reward_hui", Tools
                    .loadImage("lost_reward_hui_E"));
        } else {
            imgmap.put("scores_reward", Tools.loadImage("scores_reward"));
            imgmap.put("lost_reward_hui", Tools.loadImage("lost_reward_hui"));
        }
        imgmap.put("S_star1", Tools.loadImage("S_star1"));
        imgmap.put("S_star2", Tools.loadImage("S_star2"));
        imgmap.put("S_star3", Tools.loadImage("S_star3"));
        imgmap.put("main_menu", Tools.loadImage("main_menu"));
        imgmap.put("restart", Tools.loadImage("restart"));

        imgmap.put("next", Tools.loadImage("next"));
        imgmap.put("F_star", Tools.loadImage("F_star"));
        for (int i = 0; i < 10; i++) {
            imgmap.put("middle" + i, Tools.loadImage(("middle" + i)));
        }
        imgmap.put("start1", Tools.loadImage("start1"));
        imgmap.put("start2", Tools.loadImage("start2"));
        imgmap.put("start3", Tools.loadImage("start3"));
        buttons = null;
        buttons = new MenuItem[3];
        buttons[0] = MenuItem.initWithImg(Tools.loadImage("main_menu"));
        buttons[1] = MenuItem.initWithImg(Tools.loadImage("restart"));
        buttons[2] = MenuItem.initWithImg(Tools.loadImage("next"));
        buttons[0].setPosition(130, 583);
        buttons[1].setPosition(240, 583);
        buttons[2].setPosition(350, 583);

        if (efclist == null) {
            efclist = new ArrayList<CLEffect>();
        }
        CLEffect effect;
        // Three stars fly in, each from its own start point, and drawLevelOver paints each only
        // after the previous one has landed.
        effect = new CLEffect(imgmap.get("S_star1"), 1);
        effect.setXY(240, 275, -70, 109, 8);
        effect.setZoom(4.0f, 1.0f, 8);
        effect.setframeDelay(3);
        effect.setActionCountNum(-1);
        effect.setActStart();
        efclist.add(effect);

        effect = new CLEffect(imgmap.get("S_star2"), 1);
        effect.setXY(240, 275, 235, -70, 10);
        effect.setZoom(4.0f, 1.0f, 10);
        effect.setframeDelay(3);
        effect.setActionCountNum(-1);
        effect.setActStart();
        efclist.add(effect);

        effect = new CLEffect(imgmap.get("S_star3"), 1);
        effect.setXY(240, 275, 550, 109, 8);
        effect.setZoom(4.0f, 1.0f, 8);
        effect.setframeDelay(3);
        effect.setActionCountNum(-1);
        effect.setActStart();
        efclist.add(effect);
        tiaotaio.luolikuaipaoMove();
        // After sorting, the lowest of the five kept scores is replaced when beaten. For example,
        // 50, 40, 30, 20, 10 and a score of 35 give 50, 40, 30, 20, 35, which the next sort puts
        // in order.
        if (cur_mode == NORMAL_MODE) {
            N_highest_score = arryOderMaxToMin(N_highest_score);
            if (game_score > N_highest_score[4]) {
                N_highest_score[4] = game_score;
            }
        } else if (cur_mode == TIME_MODE) {
            T_highest_score = arryOderMaxToMin(T_highest_score);
            if (game_score > T_highest_score[4]) {
                T_highest_score[4] = game_score;
            }
        } else if (cur_mode == ENDLESS_MODE) {
            E_highest_score = arryOderMaxToMin(E_highest_score);
            if (game_score > E_highest_score[4]) {
                E_highest_score[4] = game_score;
            }
        }
        flag_stars = new boolean[]{true, true, true};
        // The reward uses the best stars ever stored for this level, not this attempt's, and is
        // paid in every mode and on a loss. For example, level 5 with 2 stars pays 100.
        game_reward = cur_level * level_stars[cur_level - 1] * 10;
        cur_money += game_reward;
    }

    /**
     * Drops the shared resources and the star sound flags.
     */
    private void exitLevelOver() {
        allClear();
        tiaotaio.luolikuaipaoMove();
        flag_stars = null;
    }

    private void logicLevelOver() {
    }

    /**
     * Draws the win layout with stars, score and reward, or the loss layout, then the buttons.
     */
    private void drawLevelOver(Graphics g) {
        tiaotaio.luolikuaipaoMove();
        g.drawImage(imgmap.get("background"), 0, 0, 0);
        if (levle_cur_state) {
            g.drawImage(imgmap.get("level_win"), 240, 410, Graphics.HCENTER
                    | Graphics.VCENTER);
            g.drawImage(imgmap.get("scores_reward"), 240 - 90, 433,
                    Graphics.HCENTER | Graphics.VCENTER);

            // Star 1 is animated until it lands.
            if (!efclist.get(0).isMoveEnd()) {
                efclist.get(0).paintEffect(g);
            }
            if (cur_mode == NORMAL_MODE) {
                // Normal mode shows one star per heart left. Star i animates once star i - 1 has
                // landed, and each landed star plays its sound once and is then drawn fixed.
                for (int i = 1; i < heart_count + 1; i++) {
                    if (i > 1 && efclist.get(i - 2).isMoveEnd()) {
                        efclist.get(i - 1).paintEffect(g);
                    }
                    if (efclist.get(i - 1).isMoveEnd()) {
                        if (flag_stars[i - 1]) {
                            playSound(MusicSound.SOUND_STAR_GET_INDEX);
                            flag_stars[i - 1] = false;
                        }
                        g.drawImage(imgmap.get("S_star" + i), 240, 275,
                                Graphics.HCENTER | Graphics.VCENTER);
                    }
                }
                if (heart_count <= 0) {
                    heart_count = 1;
                }
                // The heart count is shown with the start digit images, start1 to start3.
                drawNum(g, NUM_START, heart_count, 118, 194, ANCHOR_LEFT);
            } else if (cur_mode == TIME_MODE || cur_mode == ENDLESS_MODE) {
                // Time and endless modes always show three stars.
                for (int i = 1; i < 3 + 1; i++) {
                    if (i > 1 && efclist.get(i - 2).isMoveEnd()) {
                        efclist.get(i - 1).paintEffect(g);
                    }
                    if (efclist.get(i - 1).isMoveEnd()) {
                        g.drawImage(imgmap.get("S_star" + i), 240, 275,
                                Graphics.HCENTER | Graphics.VCENTER);
                    }
                }
                drawNum(g, NUM_START, 3, 118, 194, ANCHOR_LEFT);
            }
            drawNum(g, NUM_MIDDLE, game_score, 224, 398, ANCHOR_LEFT);

            drawNum(g, NUM_MIDDLE, game_reward, 224, 472, ANCHOR_LEFT);
        } else {

            // A loss shows the grey reward label.
            g.drawImage(imgmap.get("level_lose"), 240, 410, Graphics.HCENTER
                    | Graphics.VCENTER);
            g.drawImage(imgmap.get("lost_reward_hui"), 240 - 90, 433,
                    Graphics.HCENTER | Graphics.VCENTER);
            drawNum(g, NUM_MIDDLE, game_score, 224, 398, ANCHOR_LEFT);
            drawNum(g, NUM_MIDDLE, game_reward, 224, 472, ANCHOR_LEFT);
        }

        MenuItem.paint(g, buttons);
    }

    private void levelOverPressed(int x, int y) {
        MenuItem.pointPressed(buttons, x, y);

        tiaotaio.luolikuaipaoMove();

    }

    /**
     * Acts on the level-over buttons: menu, restart or next level.
     */
    private void levelOverReleased(int x, int y) {
        int menuIndex = MenuItem.pointReleased(buttons, x, y);
        playSound(MusicSound.SOUND_CONFIRM_INDEX);
        tiaotaio.luolikuaipaoMove();
        switch (menuIndex) {
            case 0:
                setState(GST_MENU);
                break;
            // Restart enters the run, then loads; endless restarts at level 1. Hearts are set
            // after loadLevel because only normal mode resets them there.
            case 1:
                setState(GST_GAMERUN);
                if (cur_mode != ENDLESS_MODE) {
                    loadLevel(cur_level);
                } else {
                    cur_level = 1;
                    loadLevel(1);
                }
                heart_count = 3;
                setRunPause(false);
                break;
            case 2:
                setState(GST_GAMERUN);
                // Next level. setResultType hides this button in time mode and after a loss. After
                // level 60 loadLevel goes to the logo screen instead.
                loadLevel(cur_level + 1);
                if (curState == GST_GAMERUN) {
                    setRunPause(false);
                }
                break;
        }
    }

    /**
     * Records the result for drawLevelOver, plays its sound and lays out the buttons. After a win
     * outside time mode all three sit at 130, 240 and 350. Otherwise menu and restart move to 173
     * and 307 and next is hidden. It needs the level-over buttons.
     */
    private void setResultType(boolean f) {
        tiaotaio.luolikuaipaoMove();
        levle_cur_state = f;
        if (f) {
            playSound(MusicSound.SOUND_VICTORY_INDEX);
            if (cur_mode != TIME_MODE) {
                buttons[0].setHide(false);
                buttons[1].setHide(false);
                buttons[2].setHide(false);
            } else {
                buttons[0].setHide(false);
                buttons[1].setHide(false);
                buttons[0].setPosition(173, 583);

                buttons[1].setPosition(307, 583);
                buttons[2].setHide(true);
            }
        } else {
            playSound(MusicSound.SOUND_FAIL_INDEX);
            buttons[0].setHide(false);
            buttons[1].setHide(false);
            buttons[0].setPosition(173, 583);

            buttons[1].setPosition(307, 583);
            buttons[2].setHide(true);
        }
    }


    /**
     * Frame loop: it requests a repaint unless paused, then sleeps 40 ms. The time-mode clock
     * counts frames, so it follows the real frame rate rather than wall time.
     */
    @Override
    public void run() {
        tiaotaio.luolikuaipaoMove();
        while (isRunning) {
            if (!isPause) {
                repaint();
            }
            try {
                Thread.sleep(sleep_time_millisecond);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Reached only after isRunning turns false.
        if (!isRunning) {
            MyMIDlet.curMidlet.destroyApp(true);
        }
    }

    /**
     * Loads record 1 in the order saveGameData writes it. If the store does not exist, nothing is
     * read and the field defaults and initLogo's tables stand. An exception partway through leaves
     * the fields read so far changed and the rest as they were.
     */
    public void readGameData() {
        tiaotaio.luolikuaipaoMove();
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(DB, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rs != null) {
            try {
                byte[] load = rs.getRecord(1);
                DataInputStream dis = new DataInputStream(
                        new ByteArrayInputStream(load));
                isFirstGame = dis.readBoolean();
                isShakeOn = dis.readBoolean();
                normal_unlock_counts = dis.readInt();
                reward0_protect_num = dis.readInt();
                reward1_killed_num = dis.readInt();
                reward3_time_mode_score = dis.readInt();
                reward5_endless_mode_score = dis.readInt();
                reward6_highest_combo_num = dis.readInt();
                cur_money = dis.readInt();
                SmsSDK.baoshi = dis.readInt();
                clip_hunter_num = dis.readInt();
                boom_num = dis.readInt();
                fire_num = dis.readInt();
                thunder_num = dis.readInt();
                timer_num = dis.readInt();
                // Read twice to match the two writes in saveGameData; the second value wins.
                normal_unlock_counts = dis.readInt();
                enemy_frist_show_flag = new boolean[9];
                for (int i = 0; i < enemy_frist_show_flag.length; i++) {
                    enemy_frist_show_flag[i] = dis.readBoolean();
                }
                N_highest_score = new int[5];
                for (int i = 0; i < N_highest_score.length; i++) {
                    N_highest_score[i] = dis.readInt();
                }
                T_highest_score = new int[5];
                for (int i = 0; i < T_highest_score.length; i++) {
                    T_highest_score[i] = dis.readInt();
                }
                E_highest_score = new int[5];
                for (int i = 0; i < E_highest_score.length; i++) {
                    E_highest_score[i] = dis.readInt();
                }
                level_stars = new int[60];
                for (int i = 0; i < level_stars.length; i++) {
                    level_stars[i] = dis.readInt();
                }
                // Reward tables are stored with their sizes, so their shapes come from the record.
                int tableCount = dis.readInt();
                reward_array = new int[tableCount][][];
                for (int i = 0; i < tableCount; i++) {
                    int rowCount = dis.readInt();
                    reward_array[i] = new int[rowCount][];
                    for (int j = 0; j < rowCount; j++) {
                        int colCount = dis.readInt();
                        reward_array[i][j] = new int[colCount];
                        for (int k = 0; k < colCount; k++) {
                            reward_array[i][j][k] = dis.readInt();
                        }
                    }
                }
                dis.close();
                rs.closeRecordStore();
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    }

    /**
     * Writes all progress fields into record 1, creating the store on first use.
     */
    public void saveGameData() {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
        RecordStore rs = null;

        try {
            rs = RecordStore.openRecordStore(DB, false);
        } catch (Exception e) {
        }
        try {
            // A new store gets a one-byte placeholder record. The first record added to a
            // RecordStore gets id 1, which setRecord below replaces.
            if (rs == null) {
                rs = RecordStore.openRecordStore(DB, true);
                rs.addRecord(new byte[1], 0, 1);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            try {
                dos.writeBoolean(isFirstGame);
                dos.writeBoolean(isShakeOn);
                dos.writeInt(normal_unlock_counts);
                dos.writeInt(reward0_protect_num);
                dos.writeInt(reward1_killed_num);
                dos.writeInt(reward3_time_mode_score);
                dos.writeInt(reward5_endless_mode_score);
                dos.writeInt(reward6_highest_combo_num);
                dos.writeInt(cur_money);
                dos.writeInt(SmsSDK.baoshi);
                dos.writeInt(clip_hunter_num);
                dos.writeInt(boom_num);
                dos.writeInt(fire_num);
                dos.writeInt(thunder_num);
                dos.writeInt(timer_num);
                // Written a second time to keep the layout readGameData expects; removing it on
                // one side only would shift every later field.
                dos.writeInt(normal_unlock_counts);
                for (int i = 0; i < enemy_frist_show_flag.length; i++) {
                    dos.writeBoolean(enemy_frist_show_flag[i]);
                }
                for (int i = 0; i < N_highest_score.length; i++) {
                    dos.writeInt(N_highest_score[i]);
                }
                for (int i = 0; i < T_highest_score.length; i++) {
                    dos.writeInt(T_highest_score[i]);
                }
                for (int i = 0; i < E_highest_score.length; i++) {
                    dos.writeInt(E_highest_score[i]);
                }
                for (int i = 0; i < level_stars.length; i++) {
                    dos.writeInt(level_stars[i]);
                }
                // Each reward table is written with its row count and each row with its length, so
                // any shape round-trips.
                dos.writeInt(reward_array.length);
                for (int i = 0; i < reward_array.length; i++) {
                    dos.writeInt(reward_array[i].length);
                    for (int j = 0; j < reward_array[i].length; j++) {
                        dos.writeInt(reward_array[i][j].length);
                        for (int k = 0; k < reward_array[i][j].length; k++) {
                            dos.writeInt(reward_array[i][j][k]);
                        }
                    }
                }
            } catch (Exception ex1) {
                ex1.printStackTrace();
                // A write failure returns before the record is touched, so the stored data stays
                // as it was.
                return;
            }
            dos.close();
            byte[] sav = baos.toByteArray();
            rs.setRecord(1, sav, 0, sav.length);
            rs.closeRecordStore();
            baos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the game-space-sized frame and clears it to black. bg stays the drawing target for
     * every state.
     */
    private static void createBuffer() {
        tiaotaio.luolikuaipaoMove();
        imgBuffer = Image.createImage(dConfig.S_WIDTH, dConfig.S_HEIGHT);
        bg = imgBuffer.getGraphics();
        bg.setColor(0);
        bg.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
        bg.fillRect(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
    }

    public static void releaseBuffer() {
        paopao.luolikuaipaoMove();
    }

    private static void drawBufferToScreen(Graphics g) {
        DebugCode.logic3();
        tiaotaio.luolikuaipaoMove();
        // With matching sizes the frame is copied directly. Otherwise drawImageRect covers
        // screenWidth by screenHeight, the same sizes the pointer handlers divide by.
        if (screenWidth == dConfig.S_WIDTH && screenHeight == dConfig.S_HEIGHT) {
            g.drawImage(imgBuffer, 0, 0, 0);
        } else {
            g.drawImageRect(imgBuffer, 0, 0, screenWidth, screenHeight);
        }
    }

}
