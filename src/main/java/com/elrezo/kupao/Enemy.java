/*
 * Models one figure on the play field: the walking kinds, the jumper, hider, two riders, shield
 * man, big boy, the girl, and the three hit effects, each told apart by animationId. Action() is
 * the per-frame entry: it raises stateTime, advances the animation through asc, may set
 * biaoqing_flag, and then runs one do* method for curState, which moves posX/posY or switches
 * state. setState picks actionId for a state from animationId and the flags havePressed, isBoom
 * and isEmpty_Car, so those flags must be set before it is called. pointPressed turns a tap into
 * points and a state change, and getCollisionBox supplies the map rectangles used for taps,
 * overlaps and stage bounds.
 */
package com.elrezo.kupao;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Enemy {
	/**
	 * Values for direction_type, read only by doMove: 1 and 2 send the figure sideways every
	 * ST_MOVE frame once its box bottom is below 0, and 3 may turn it left or right at random
	 * inside a vertical band.
	 */
	public static final int MOVE_DIR_TYPE0 = 0;// 上下
	public static final int MOVE_DIR_TYPE1_LEFT = 1;// 向左
	public static final int MOVE_DIR_TYPE1_RIGHT = 2;// 向右
	public static final int MOVE_DIR_TYPE2_RANDOM = 3;// 左右随机
	/**
	 * Values for Cur_Direction. paint mirrors the frame only for RIGHT, and the girl, MOTO_MAN_1
	 * and the big boy treat any value other than DOWN as a cue to go back to ST_MOVE.
	 */
	private static final int LEFT = -1;// 左
	private static final int RIGHT = 1;// 右
	private static final int DOWN = 2;// 下

	public int posX;
	public int posY;

	/**
	 * Per-frame steps in pixels. The constructor adds its speed argument to both, so speed 3 gives
	 * 8.
	 */
	public int Vy = BASE_SPEED;
	public int Vx = BASE_SPEED;

	/**
	 * Diagonal steps used by doLeftRun and doRightRun, fixed in the constructor as the base step
	 * divided by 1.42 and truncated. For example, Vx 5 gives 3 and Vx 8 gives 5. Later changes to
	 * Vx or Vy, such as the NORMAL_BOY_1 speed-up, do not reach them.
	 */
	private int VYce;
	private int VXce;

//	跳动的x值
	public int Jump_X = 5;
//	跳动的y值
	public int Jump_Y = 0;

//	默认的方向
	public int Cur_Direction = LEFT;

//	方向开关（true: 不会转变方向/ false: 可以转变方向）
	public boolean direction_lock = false;
//	是否被点击
	public boolean havePressed = false;
//	是否爆炸
	public boolean isBoom = false;
//	是否为空车
	public boolean isEmpty_Car = false;
//	是否死亡
	public boolean isDie = false;

	/**
	 * Starting value of Vx and Vy before the constructor adds its speed.
	 */
	public static final int BASE_SPEED = 5;

	/**
	 * Index into Ani.CGAnimations and also the figure's kind, compared against the ENEMY_ and
	 * animation_ constants.
	 */
	public int animationId = 0;
	/**
	 * Action within the current animation. It selects frames, collision boxes and key frames.
	 */
	public short actionId = 0;
	/**
	 * Two counters handed to the animation controller. asc[0] is the frame passed to drawing and
	 * box lookup, isActionOver reads both, and setState zeroes both.
	 */
	public short[] asc = new short[2];
	public int direction_type;// 0固定方向,1向左,2向右,3随机
	public int stateTime;// 当前状态持续的帧数
	public int tpye;
//	表情标志
	public int biaoqing_flag = -1;

	/**
	 * Kind ids. They double as animation indices, so each must match its slot in the animation
	 * table.
	 */
	public static final int ENEMY_BASE_BOY_0 = 0;
	public static final int ENEMY_BASE_BOY_1 = 1;
	public static final int ENEMY_BASE_BOY_2 = 2;

	/**
	 * The normal boys are 3 and 6, not adjacent, so every check lists both values.
	 */
	public static final int ENEMY_NORMAL_BOY_0 = 3;
	public static final int ENEMY_NORMAL_BOY_1 = 6;

	public static final int ENEMY_JUMPER_MAN = 4;
	public static final int ENEMY_MOTO_MAN_0 = 5;
	public static final int ENEMY_MOTO_MAN_1 = 8;
	public static final int ENEMY_HIDER_MAN = 7;
	public static final int ENEMY_ONE_EYED_MAN = 9;
	public static final int ENEMY_SHIELD_MAN = 10;
	public static final int ENEMY_BIG_BOY = 11;
	public static final int ENEMY_GIRL = 12;

	/**
	 * Shares the value 14 with animation_fire. The constructor treats a kind of 14 as the fire
	 * effect.
	 */
	public static final int ENEMY_BIAOQING = 14;

	/**
	 * Effect kinds. The constructor gives each its own effect action and then sets all three to
	 * animation 13, so isTexiao is true for every effect.
	 */
	public static final int animation_thunder = 13;
	public static final int animation_fire = 14;
	public static final int animation_boom = 15;

	/**
	 * Builds a figure of kind tp at (x, y). setState(ST_MOVE) runs before animationId is assigned,
	 * so it sees the default kind 0 and clear flags, picks Action_ID_enemy_01_01_run and sets
	 * Cur_Direction to DOWN, which replaces the LEFT default. Effect kinds then overwrite actionId
	 * in the switch below.
	 */
	public Enemy(int tp, int x, int y, int speed, int dir) {
		this.direction_type = dir;
		setState(ST_MOVE);

		switch (tp) {

		case ENEMY_BASE_BOY_0:
			// The base-boy id is re-rolled with Tools.getRandomInt(3), and that roll becomes
			// animationId, so this one spawn id can yield a different base kind.
			tp = Tools.getRandomInt(3);
			break;
		case ENEMY_BASE_BOY_1:
			break;
		case ENEMY_BASE_BOY_2:
			break;
		case ENEMY_NORMAL_BOY_0:
			break;
		case ENEMY_JUMPER_MAN:
			break;
		case ENEMY_MOTO_MAN_0:
			break;
		case ENEMY_NORMAL_BOY_1:
			break;
		case ENEMY_HIDER_MAN:
			break;
		case ENEMY_MOTO_MAN_1:
			break;
		case ENEMY_ONE_EYED_MAN:
			break;
		case ENEMY_SHIELD_MAN:
			break;
		case ENEMY_BIG_BOY:
			break;
		case ENEMY_GIRL:
			break;
		// The effect action is assigned here, after setState, so it replaces the run action that
		// setState chose. Mapping the kind to animation_thunder makes all three effects share one
		// animation.
		case animation_boom:
			actionId = Action_ID_texiao_zhadan;
			tp = animation_thunder;
			break;
		case animation_fire:
			actionId = Action_ID_texiao_huo;
			tp = animation_thunder;
			break;
		case animation_thunder:
			actionId = Action_ID_texiao_shandian;
			tp = animation_thunder;
			break;
		default:
			break;
		}
		animationId = tp;
		switch (animationId) {
		case ENEMY_BASE_BOY_0:
			break;

		case ENEMY_NORMAL_BOY_1:
			break;
		case ENEMY_NORMAL_BOY_0:

			break;
		case ENEMY_HIDER_MAN:

			break;
		case ENEMY_JUMPER_MAN:

			break;
		case ENEMY_MOTO_MAN_0:

			break;
		case ENEMY_MOTO_MAN_1:

			break;
		case ENEMY_ONE_EYED_MAN:
			break;
		case ENEMY_SHIELD_MAN:

			break;

		}

		// Example: speed 3 gives Vx = Vy = 5 + 3 = 8.
		Vx += speed;
		Vy += speed;

		// Example: Vy 8 / 1.42 is about 5.63, truncated to VYce 5.
		VYce = (int) (Vy / 1.42f);
		VXce = (int) (Vx / 1.42f);
		this.isDie = false;
		this.posX = x;
		this.posY = y;
	}

//	判断是否进入舞台
	public boolean isInTheStage() {
//		判断该敌人是否有效  		判断敌人是否在游戏地图范围内
		if (getEnemyType() != -1 && getCollisionBox()[3] > 0 && getCollisionBox()[1] < 800
				&& getCollisionBox()[2] > 0 && getCollisionBox()[0] < 480)
			return true;
		else
			return false;
	}

	/**
	 * Tests whether two collision boxes laid out as [left, top, right, bottom] overlap. Edges that
	 * merely touch count as overlapping, because only a strict > rules a pair out. Example:
	 * [0,0,10,10] and [10,5,20,15] return true.
	 */
	public boolean isRunInto(Enemy emy) {
		if (this == null || emy == null)
			return false;
		short[] rect0 = this.getCollisionBox();
		short[] rect1 = emy.getCollisionBox();
		if (rect0[0] > rect1[2] || rect1[0] > rect0[2] || rect0[1] > rect1[3]
				|| rect1[1] > rect0[3])
			return false;
		else
			return true;
	}

	/**
	 * True in ST_FIRE, ST_DIE and ST_THUNDER, the states that lead to isDie (thunder passes
	 * through fire first). Action uses it to stop expressions on such figures.
	 */
	public boolean isEnemyToDieing() {
		paopao.luolikuaipaoMove();
		if (curState == Enemy.ST_FIRE || curState == Enemy.ST_DIE || curState == Enemy.ST_THUNDER)
			return true;
		else
			return false;
	}

//	是否是敌人（非女孩）
	public boolean isEnemy() {
		// True for any kind getEnemyType recognises except the girl. Effects and ENEMY_BIAOQING
		// get -1 and are excluded.
		paopao.luolikuaipaoMove();
		if (getEnemyType() != -1 && isGirl() == false)
			return true;
		else
			return false;
	}

//	是否是女孩
	public boolean isGirl() {
		paopao.luolikuaipaoMove();
		if (animationId == ENEMY_GIRL)
			return true;
		else
			return false;
	}

	public boolean isTexiao() {
		paopao.luolikuaipaoMove();
		if (animationId == animation_thunder)
			return true;
		else
			return false;
	}

	public boolean isBiaoqing() {
		paopao.luolikuaipaoMove();
		if (animationId == ENEMY_BIAOQING)
			return true;
		else
			return false;
	}

//	获得敌人的类型
	public int getEnemyType() {
		// Groups animation ids into categories 0 to 8. For example, MOTO_MAN_0 (5) and MOTO_MAN_1
		// (8) both give 3. Every other id, including the effect animation 13 and 14, stays -1,
		// which isInTheStage and isEnemy read as not an enemy.
		paopao.luolikuaipaoMove();
		int enemyType = -1;
		if (animationId == ENEMY_BASE_BOY_0 || animationId == ENEMY_BASE_BOY_1 || animationId == ENEMY_BASE_BOY_2)
			enemyType = 0;
		else if (animationId == ENEMY_JUMPER_MAN)
			enemyType = 1;
		else if (animationId == ENEMY_GIRL)
			enemyType = 2;
		else if (animationId == ENEMY_MOTO_MAN_0 || animationId == ENEMY_MOTO_MAN_1)
			enemyType = 3;
		else if (animationId == ENEMY_NORMAL_BOY_0 || animationId == ENEMY_NORMAL_BOY_1)
			enemyType = 4;
		else if (animationId == ENEMY_HIDER_MAN)
			enemyType = 5;
		else if (animationId == ENEMY_ONE_EYED_MAN)
			enemyType = 6;
		else if (animationId == ENEMY_SHIELD_MAN)
			enemyType = 7;
		else if (animationId == ENEMY_BIG_BOY)
			enemyType = 8;
		return enemyType;
	}

//	获得敌人死亡时的分值
	public int getScorePoints() {
		// Fixed points per kind, from 1 for the base boys to 9 for the big boy. The girl, the
		// hider and effects are not listed and score 0. pointPressed returns its own separate tap
		// score.
		paopao.luolikuaipaoMove();
		int points = 0;
		if (animationId == ENEMY_BASE_BOY_0 || animationId == ENEMY_BASE_BOY_1 || animationId == ENEMY_BASE_BOY_2)
			points = 1;
		else if (animationId == ENEMY_JUMPER_MAN)
			points = 3;
		else if (animationId == ENEMY_MOTO_MAN_0)
			points = 4;
		else if (animationId == ENEMY_NORMAL_BOY_1)
			points = 5;
		else if (animationId == ENEMY_MOTO_MAN_1)
			points = 6;
		else if (animationId == ENEMY_ONE_EYED_MAN)
			points = 7;
		else if (animationId == ENEMY_SHIELD_MAN)
			points = 8;
		else if (animationId == ENEMY_BIG_BOY)
			points = 9;
		else if (animationId == ENEMY_NORMAL_BOY_0)
			points = 2;
		return points;
	}

//	设置敌人动作的状态和动作ID

	public void setState(int newState, short action_Id) {
		// Enters the state first and then replaces the actionId that setState picked. For example,
		// a tapped standing MOTO_MAN_1 passes Action_ID_enemy_07_dead03. asc is already zeroed, so
		// the replacement action starts at frame 0.
		paopao.luolikuaipaoMove();
		this.setState(newState);
		this.actionId = action_Id;
	}

	/**
	 * Enters newState and chooses actionId from the kind and the havePressed, isBoom and
	 * isEmpty_Car flags. Callers must set those flags first. stateTime restarts at 0, and asc is
	 * zeroed at the end, which isActionOver reads as finished until the animation advances.
	 */
	public void setState(int newState) {
		paopao.luolikuaipaoMove();
//		==========重置表情显示时间======================
		if (biaoqing_flag == -10) {
			stateTime = -1;
		} else if (biaoqing_flag == -11) {
			stateTime = -1;
		}

		// Each state change restarts the frame count that Action raises and doDie checks with
		// stateTime > 0.
		stateTime = 0;
		this.curState = newState;
		switch (curState) {
		case ST_MOVE:
			// ST_MOVE always faces DOWN.
			Cur_Direction = DOWN;
			if (animationId == ENEMY_SHIELD_MAN && havePressed == true) {
				actionId = Action_ID_enemy_09_hurt_run;
			} else if (((animationId == ENEMY_MOTO_MAN_1) || (animationId == ENEMY_MOTO_MAN_0)) && (havePressed == true) && isEmpty_Car == false) {
				actionId = Action_ID_enemy_07_run02;
			} else if (isEmpty_Car == true) {
				actionId = Action_ID_enemy_07_run03;
			} else
				actionId = Action_ID_enemy_01_01_run;
			isStand = false;
			break;
		case ST_DIE:

			// The girl's death is a 50/50 roll between two actions. The break skips the big-boy
			// and rider choices below.
			if (animationId == ENEMY_GIRL) {
				if (Tools.getRandomInt(100) < 50) {
					actionId = Action_ID_girl_dead;
				} else {
					actionId = Action_ID_girl_cry02;
				}
				break;
			}
			// The big boy uses his own death action. A kill sound plays only while he is inside
			// the stage.
			if (animationId == ENEMY_BIG_BOY) {
				actionId = Action_ID_enemy_10_dead;

				if (isInTheStage()) {
					int kill_soundID = Tools.getRandomInt(3);
					// The roll picks one of the three kill sounds, played only while the big boy is
					// in the stage.
					Game.myGame.playSound(kill_soundID + MusicSound.SOUND_KILL_RANDOM0_INDEX);
				}

			} else {
				// A tapped MOTO_MAN_0 that has not exploded uses its alternate death.
				if (animationId == ENEMY_MOTO_MAN_0 && havePressed == true && isBoom == false) {
					actionId = Action_ID_enemy_04_dead02;
				} else {

					// MOTO_MAN_1 choices: tapped without an explosion gives dead02; exploded
					// without a tap gives untiledState, which doDie later splits into a thrown
					// rider and an empty car; tapped, exploded and empty gives dead03; any other
					// mix gives the shared death.
					if (animationId == ENEMY_MOTO_MAN_1) {

						if (havePressed == true && isBoom == false) {
							actionId = Action_ID_enemy_07_dead02;
						} else if (havePressed == false && isBoom == true) {
							actionId = Action_ID_enemy_07_untiledState;
						} else if (havePressed == true && isBoom == true && isEmpty_Car == true) {
							actionId = Action_ID_enemy_07_dead03;
						} else
							actionId = Action_ID_enemy_01_02_dead;
					} else
						actionId = Action_ID_enemy_01_02_dead;
				}
			}

			break;
		case ST_STAND:
			// The girl never stands. The nested setState(ST_MOVE) picks her run action, clears
			// isStand and resets asc, and the break keeps isStand from being set to true.
			if (animationId == ENEMY_GIRL) {
				setState(ST_MOVE);
				break;
			} else if (animationId == ENEMY_SHIELD_MAN && havePressed == true) {
				actionId = Action_ID_enemy_09_hurt_jiazi;
			} else {

				// Riders pick their jiazi variant by whether they were tapped and whether the car
				// is empty.
				if ((animationId == ENEMY_MOTO_MAN_1) || (animationId == ENEMY_MOTO_MAN_0)) {
					if (havePressed == true) {
						if (isEmpty_Car == false)
							actionId = Action_ID_enemy_07_jiazi02;
						else
							actionId = Action_ID_enemy_07_jiazi03;
					} else {
						actionId = Action_ID_enemy_01_02_jiazi;
					}
				} else {
					actionId = Action_ID_enemy_01_02_jiazi;
				}

			}
			isStand = true;
			break;
		// For the girl, this and the fire and side-run cases return after curState is already set.
		// actionId, isStand and asc keep their old values.
		case ST_THUNDER:
			if (animationId == ENEMY_GIRL) {
				return;
			} else {
//				被电
				if (animationId == ENEMY_SHIELD_MAN && havePressed == true) {
					actionId = Action_ID_enemy_09_hurt_shandian;
				} else if (animationId == ENEMY_MOTO_MAN_0 && havePressed == true) {
					actionId = Action_ID_enemy_04_shandian02;
				} else {

					if (animationId == ENEMY_MOTO_MAN_1) {

						if (havePressed == true) {
							if (isBoom == false) {
								actionId = Action_ID_enemy_07_shandian02;
							} else {
								actionId = Action_ID_enemy_07_shandian03;
							}
						} else {
							actionId = Action_ID_enemy_01_02_shandian;
						}
					} else {
						actionId = Action_ID_enemy_01_02_shandian;
					}
				}

			}
			isStand = true;
			break;
		// An exploded big boy uses his zhadan action. The final fallback uses the enemy_10 huo
		// constant, whose value 4 equals the huo index of every family below.
		case ST_FIRE:
			if (animationId == ENEMY_GIRL) {
				return;
			} else {
				if (animationId == ENEMY_BIG_BOY && isBoom == true) {
					actionId = Action_ID_enemy_10_zhadan;
				} else if (animationId == ENEMY_MOTO_MAN_0 && havePressed == true) {
					actionId = Action_ID_enemy_04_huo02;
				} else if (animationId == ENEMY_MOTO_MAN_1) {

					if (havePressed == true) {
						if (isBoom == false) {
							actionId = Action_ID_enemy_07_huo02;
						} else {
							actionId = Action_ID_enemy_07_huo03;
						}
					} else {
						actionId = Action_ID_enemy_01_02_huo;
					}
				} else

					actionId = Action_ID_enemy_10_huo;
			}
			isStand = true;
			break;
		// Side runs set Cur_Direction themselves, and paint flips the frame only for RIGHT. A
		// tapped MOTO_MAN_0 uses its 02 side run.
		case ST_LEFT_RUN:
			Cur_Direction = LEFT;
			if (animationId == ENEMY_GIRL) {
				return;
			} else {

				if (animationId == ENEMY_MOTO_MAN_0 && havePressed == true) {
					actionId = Action_ID_enemy_04_ce_run02;
				} else {
					actionId = Action_ID_enemy_02_ce_run;
				}
			}
			isStand = false;
			break;
		case ST_RIGHT_RUN:
			Cur_Direction = RIGHT;
			if (animationId == ENEMY_GIRL) {
				return;
			} else {
				if (animationId == ENEMY_MOTO_MAN_0 && havePressed == true) {
					actionId = Action_ID_enemy_04_ce_run02;
				} else {

					actionId = Action_ID_enemy_02_ce_run;

				}
			}
			isStand = false;
			break;
		// Only the jumper gets a jump action. Any other kind entering ST_JUMP keeps its actionId,
		// but its asc is still reset.
		case ST_JUMP:
			if (animationId == ENEMY_JUMPER_MAN) {
				actionId = Action_ID_enemy_03_tiaoyue;
			}
			break;
		case ST_HIDE:
			if (animationId == ENEMY_HIDER_MAN) {
				actionId = Action_ID_enemy_06_shanbi;
			}
			break;
		}
		// Restarts the chosen action from its first frame for every state.
		asc[0] = 0;
		asc[1] = 0;
	}

	/**
	 * Handles a tap at (x, y) and returns the points it earns, or 0 if the tap misses the
	 * collision box. The shield man needs two taps unless he is standing: the first marks him hurt
	 * for 1 point, and any later tap falls to the final branch for 2 points and death. A big boy
	 * tapped in a run action switches to run02 for 1 point. The girl plays a sound and may
	 * vibrate. Every other path gives 2 points and ST_DIE.
	 */
	public int pointPressed(int x, int y) {
		paopao.luolikuaipaoMove();
		int killScore = 0;
		if (Tools.isPointInRect(x, y, this.getCollisionBox())) {
			if (this.animationId == ENEMY_SHIELD_MAN && this.havePressed == false) {
				if (this.curState != ST_STAND) {
					this.actionId = Action_ID_enemy_10_pengzhang;
					this.havePressed = true;
					killScore += 1;
					if (Tools.getRandomInt(10) < 1) {// 几率表情
						// An even split between two expression flags, taken only when the first
						// roll is below 1.
						int r = Tools.getRandomInt(2);
						if (r < 1) {
							this.biaoqing_flag = 2;
						} else {
							this.biaoqing_flag = 1;
						}
					}
				} else {
					this.havePressed = true;
					killScore += 2;
					this.setState(ST_DIE);
				}

			} else if (this.animationId == ENEMY_BIG_BOY && (this.actionId == Action_ID_enemy_10_run || this.actionId == Action_ID_enemy_10_ce_run)) {
				this.actionId = Action_ID_enemy_04_run02;
				this.havePressed = true;
				killScore += 1;
			} else if (this.animationId == ENEMY_MOTO_MAN_0 && this.actionId != Action_ID_enemy_05_dead) {
				killScore += 2;
				this.setState(ST_DIE);

			} else if (this.animationId == ENEMY_MOTO_MAN_1) {
				// A standing rider is marked tapped before setState, so setState picks the tapped
				// death. A rider tapped while running in any action other than enemy_07_dead stays
				// untapped, so its death later turns into a running rider in doDie.
				if (isStand == true) {
					if (isBoom == true) {
						killScore += 2;
						this.havePressed = true;
						this.setState(ST_DIE);
					} else {
						killScore += 2;
						this.havePressed = true;
						this.setState(ST_DIE, Action_ID_enemy_07_dead03);
					}

				} else {
					if (this.actionId == Action_ID_enemy_07_dead) {
						this.havePressed = true;
						killScore += 2;
						this.setState(ST_DIE);
					} else {
						killScore += 2;
						this.setState(ST_DIE);
					}

				}

			} else if (this.animationId == ENEMY_GIRL) {
				this.havePressed = true;
				Game.myGame.playSound(MusicSound.SOUND_GIRL_INDEX);
				if (Game.isShakeOn) {
					// The vibration runs only when the game's shake setting is on.
					MusicSound.Vibrate(MyMIDlet.curMidlet, 300L);
				}
				killScore += 2;
				this.setState(ST_DIE);
			} else {
				killScore += 2;
				this.setState(ST_DIE);
			}

		}
		return killScore;

	}

	/**
	 * Holds the last box drawn by drawCollisionBox.
	 */
	short[] box;

	/**
	 * Outlines the collision box in green. Width and height are right minus left and bottom minus
	 * top.
	 */
	public void drawCollisionBox(Graphics g) {
		paopao.luolikuaipaoMove();
		box = getCollisionBox();
		g.setColor(0x00ff00);
		g.drawRect(box[0], box[1], box[2] - box[0], box[3] - box[1]);
	}

	/**
	 * Takes the collide box for actionId at frame asc[0] from the animation and shifts it by
	 * posX/posY into map coordinates, giving [left, top, right, bottom]. It is recomputed on each
	 * call, so a box taken before a move does not reflect that move.
	 */
	public short[] getCollisionBox() {
		paopao.luolikuaipaoMove();
		Animation ani = Ani.CGAnimations[animationId];
		short[] box = ani.getBoxesInfo_Clone(Animation.BOX_COLLIDE, actionId, asc[0]);
		Tools.translate2MapCoordinate(box, posX, posY);
		return box;
	}

	/**
	 * ST_MOVE step. Kinds other than the girl, MOTO_MAN_1 and the big boy may first be sent
	 * sideways by direction_type, but only while direction_lock is off. A per-kind switch then
	 * adds jumps, hides, speed-ups, the rider explosion and the big boy's hold. posY += Vy still
	 * runs after any of these state changes, except after the big boy's early return.
	 */
	public void doMove() {
		paopao.luolikuaipaoMove();

		if (animationId != ENEMY_GIRL && animationId != ENEMY_MOTO_MAN_1 && animationId != ENEMY_BIG_BOY) {
			// Random turns happen only while the box bottom is between 300 and 560, on a roll
			// below 2 of 100.
			if (direction_type == MOVE_DIR_TYPE2_RANDOM && getCollisionBox()[3] > 300
					&& getCollisionBox()[3] < 560) {
				int r = Tools.getRandomInt(100);
				if (r < 2 && !direction_lock) {

					if (Tools.getRandomInt(100) < 50) {
						setState(ST_LEFT_RUN);
						Cur_Direction = LEFT;
					} else {
						setState(ST_RIGHT_RUN);
						Cur_Direction = RIGHT;
					}
				}

			} else if (direction_type == MOVE_DIR_TYPE1_LEFT && getCollisionBox()[3] > 0 && !direction_lock) {

				setState(ST_LEFT_RUN);
				Cur_Direction = LEFT;

			} else if (direction_type == MOVE_DIR_TYPE1_RIGHT && getCollisionBox()[3] > 0 && !direction_lock) {

				setState(ST_RIGHT_RUN);
				Cur_Direction = RIGHT;
			}

		}

		switch (animationId) {
		case ENEMY_JUMPER_MAN: {
			// Inside the same band, a roll below 2 of 100 starts a jump. setState(ST_JUMP) leaves
			// Cur_Direction alone, so a coin flip sets it here for doJump.
			if (getCollisionBox()[3] > 300 && getCollisionBox()[3] < 560) {
				int r = Tools.getRandomInt(100);
				if (r < 2) {

					setState(ST_JUMP);
					int R = Tools.getRandomInt(2);
					if (R == 0) {

						Cur_Direction = RIGHT;
					} else
						Cur_Direction = LEFT;
				}
			}
		}
			break;

		case ENEMY_NORMAL_BOY_1: {

			// Adds 2 to both speeds on every ST_MOVE frame once the box bottom passes 400, so the
			// speed keeps climbing. For example, Vy 5 becomes 25 after 10 such frames. VXce and
			// VYce stay unchanged.
			if (getCollisionBox()[3] > 400) {
				this.Vx += 2;
				this.Vy += 2;
			}

			break;
		}
		case ENEMY_HIDER_MAN: {
			if (getCollisionBox()[3] > 300 && getCollisionBox()[3] < 560) {
				int r = Tools.getRandomInt(100);
				if (r < 2) {

					// Same band and roll as the jumper. The hide hop direction comes from a coin
					// flip.
					setState(ST_HIDE);
					int R = Tools.getRandomInt(2);
					if (R == 0) {

						Cur_Direction = RIGHT;
					} else
						Cur_Direction = LEFT;
				}
			}
			break;
		}
		case ENEMY_MOTO_MAN_1: {
			// The rider only moves straight down, so a side direction is reset.
			if (Cur_Direction != DOWN) {
				setState(ST_MOVE);
			}
			// Past 400 with no tap, the rider explodes. isBoom is set before setState so setState
			// picks untiledState, and doDie later splits the rider from the car.
			if (getCollisionBox()[3] > 400 && havePressed == false && isBoom == false) {

				isBoom = true;
				setState(ST_DIE);
				if (Tools.getRandomInt(10) < 1) {// 几率表情

					if (Tools.getRandomInt(10) < 3) {
						biaoqing_flag = 5;
					} else
						biaoqing_flag = 2;
				}
			}

			break;
		}
		case ENEMY_SHIELD_MAN: {

			// When the shield man's pengzhang action finishes, he switches to zhadan.
			if (actionId == Action_ID_enemy_10_pengzhang && this.isActionOver()) {
				actionId = Action_ID_enemy_10_zhadan;
			}

			if (getCollisionBox()[3] > 300 && getCollisionBox()[3] < 560) {
				int r = Tools.getRandomInt(100);
				// Inside the band, a roll below 1 of 100 sends the shield man sideways, unless he
				// is locked.
				if (r < 1 && !direction_lock) {
					int R = Tools.getRandomInt(2);
					if (R == 0) {
						this.setState(ST_RIGHT_RUN);
						Cur_Direction = RIGHT;
					} else {
						this.setState(ST_LEFT_RUN);
						Cur_Direction = LEFT;
					}
				}
			}
			break;
		}
		case ENEMY_GIRL: {

			if (Cur_Direction != DOWN) {
				setState(ST_MOVE);
			}

			break;
		}

		case ENEMY_BIG_BOY: {
			if (Cur_Direction != DOWN) {
				setState(ST_MOVE);
			}

			// A tapped big boy in run02 rises by Vy here, which cancels the posY += Vy below, so
			// he holds his height. When the action ends, he dies, and the return skips that step.
			// run02 without a tap is reset to ST_MOVE.
			if (actionId == Action_ID_enemy_04_run02 && havePressed == true) {

				if (isActionOver() == true) {// 判断动作结束
					setState(ST_DIE);
					return;
				} else {
					posY -= Vy;
				}
				break;
			} else if (actionId == Action_ID_enemy_04_run02 && havePressed == false) {
				setState(ST_MOVE);
			}
			break;
		}

		}

		// Advances down the screen. For example, Vy 8 gives 8 pixels per frame.
		posY += Vy;

	}

	/**
	 * Resolves a death action once it has played out. For the two riders, a finished death may
	 * instead start a new run instead of ending the figure, depending on the flags. Branch order
	 * matters: the untapped cases come before the broad tapped-or-exploded checks that set isDie.
	 */
	public void doDie() {
		paopao.luolikuaipaoMove();
		{
			// An untapped MOTO_MAN_0 survives its first finished death. It is marked tapped, and
			// it resumes running in its current direction with the 02 actions, assigned after
			// setState so they replace its choice. Its next finished death sets isDie.
			if (animationId == ENEMY_MOTO_MAN_0 && havePressed == false && this.isActionOver()&&stateTime>0) {
				havePressed = true;
				biaoqing_flag = -10;
				if (Cur_Direction == DOWN) {
					setState(ST_MOVE);
					actionId = Action_ID_enemy_04_run02;
				} else {
					if (Cur_Direction == LEFT) {
						setState(ST_LEFT_RUN);
						actionId = Action_ID_enemy_04_ce_run02;
					} else if (Cur_Direction == RIGHT) {
						setState(ST_RIGHT_RUN);
						actionId = Action_ID_enemy_04_ce_run02;
					}
				}

			} else if (animationId == ENEMY_MOTO_MAN_0 && havePressed == true && this.isActionOver()) {
				// The second finished death of a MOTO_MAN_0 ends it.
				isDie = true;
			} else if (animationId == ENEMY_MOTO_MAN_1 && havePressed == false && isBoom == false && this.isActionOver()&&stateTime>0) {
				havePressed = true;
				if (Cur_Direction == DOWN) {
					setState(ST_MOVE);
					actionId = Action_ID_enemy_07_run02;
				} else {
					if (Cur_Direction == LEFT) {
						setState(ST_LEFT_RUN);
						actionId = Action_ID_enemy_07_ce_run02;
					} else if (Cur_Direction == RIGHT) {
						setState(ST_RIGHT_RUN);
						actionId = Action_ID_enemy_07_ce_run02;
					}
				}
			} else if (animationId == ENEMY_MOTO_MAN_1 && havePressed == false && isBoom == true && this.isActionOver()) {
				// An exploded, untapped rider splits in two. A new rider is placed 60 left of this
				// box's left edge, but no further left than 5. For example, a left edge of 40
				// gives -20, clamped to 5.
				int x = getCollisionBox()[0] - 60;
				if(x < 5){
					x = 5;
				}
				// Speed 0 gives the spawned rider Vx = Vy = 5. Its flags are set before its
				// setState, and its action is then replaced to match.
				Enemy emy = new Enemy(ENEMY_MOTO_MAN_1, x, getCollisionBox()[1], 0, MOVE_DIR_TYPE2_RANDOM);
				havePressed = true;
				// This figure stays on as the empty car, moving in the same direction as the
				// spawned rider.
				isEmpty_Car = true;
				emy.havePressed = true;
				emy.biaoqing_flag = -11;
				if (Cur_Direction == DOWN) {
					emy.setState(ST_MOVE);
					emy.actionId = Action_ID_enemy_07_run02;
					setState(ST_MOVE);
					actionId = Action_ID_enemy_07_run03;
				} else {
					if (Cur_Direction == LEFT) {
						emy.setState(ST_LEFT_RUN);
						emy.actionId = Action_ID_enemy_07_ce_run02;
						setState(ST_LEFT_RUN);
						actionId = Action_ID_enemy_07_ce_run03;
					} else if (Cur_Direction == RIGHT) {
						emy.setState(ST_RIGHT_RUN);
						emy.actionId = Action_ID_enemy_07_ce_run02;
						setState(ST_RIGHT_RUN);
						actionId = Action_ID_enemy_07_ce_run03;
					}
				}
				// The spawned rider joins the game's enemy list and runs its own Action from then
				// on.
				Game.myGame.emylist.add(emy);
			} else if (animationId == ENEMY_MOTO_MAN_1 && (havePressed == true || isBoom == true) && this.isActionOver()) {
				// A finished death of a rider that is already tapped or exploded ends it. This
				// includes the empty car, once its car action finishes.
				isDie = true;
			} else if (this.isActionOver()&&stateTime>0) {
				isDie = true;
			}
		}
	}

	/**
	 * A standing big boy still in run02 dies when that action finishes.
	 */
	private void doStand() {
		paopao.luolikuaipaoMove();
		if (animationId == ENEMY_BIG_BOY) {
			if (actionId == Action_ID_enemy_04_run02 && isActionOver() == true) {
				setState(ST_DIE);
				actionId = Action_ID_enemy_10_dead;
			}
		}
	}

	/**
	 * Moves left and down by the diagonal steps. If the box's left edge drops under 5, the
	 * horizontal step is undone and the figure turns right. Otherwise a tapped big boy in run02
	 * undoes both steps and dies when the action ends.
	 */
	private void doLeftRun() {
		paopao.luolikuaipaoMove();
		switch (animationId) {
		default: {
			if (animationId == ENEMY_SHIELD_MAN && havePressed == true) {
				actionId = Action_ID_enemy_10_ce_run;
			}

			posY += VYce;
			posX -= VXce;
			short[] box = getCollisionBox();

			if (box[0] < 5) {
				posX += VXce;
				setState(ST_RIGHT_RUN);
			} else {

				if (animationId == ENEMY_BIG_BOY) {
					if (actionId == Action_ID_enemy_04_run02 && havePressed == true) {

						posY -= VYce;
						posX += VXce;
						if (isActionOver() == true) {// 判断动作结束
							setState(ST_DIE);
							return;
						}

					} else if (actionId == Action_ID_enemy_04_run02 && havePressed == false) {
						setState(ST_MOVE);
					}
				}

//				与其他敌人相撞时停止横向移动
				if (getCollisionBox()[1] > 10 && !direction_lock && Game.myGame.emylist != null
						&& !Game.myGame.emylist.isEmpty()) {
					// Below the top 10 pixels and while unlocked, overlapping any other unlocked
					// figure locks this one and sends it straight down. Once locked, doMove's
					// direction rules and the shield man's random turns no longer send it
					// sideways.
					for (Enemy emy : Game.myGame.emylist) {
						if (emy.direction_lock == false && !emy.equals(this))
							if (emy.getCollisionBox() != null) {
								if (Tools.isRectIntersect(getCollisionBox(), emy.getCollisionBox())) {
									direction_lock = true;
									setState(ST_MOVE);
									Cur_Direction = DOWN;
								}
							}
					}
				}
			}

		}
		}

	}

	/**
	 * Mirror of doLeftRun. The right margin is 480 - 5, matching the 480 width used by
	 * isInTheStage.
	 */
	private void doRightRun() {
		paopao.luolikuaipaoMove();
		switch (animationId) {
		default: {
			if (animationId == ENEMY_SHIELD_MAN && havePressed == true) {
				actionId = Action_ID_enemy_10_ce_run;
			}

			posY += VYce;
			posX += VXce;
			if (getCollisionBox()[2] > 480 - 5) {
				posX -= VXce;
				setState(ST_LEFT_RUN);
			} else {

				if (animationId == ENEMY_BIG_BOY) {
					if (actionId == Action_ID_enemy_04_run02 && havePressed == true) {

						posY -= VYce;
						posX -= VXce;
						if (isActionOver() == true) {// 判断动作结束
							setState(ST_DIE);
							return;
						}

					} else if (actionId == Action_ID_enemy_04_run02 && havePressed == false) {
						setState(ST_MOVE);
					}
				}

//				与其他敌人相撞时停止横向移动
				if (getCollisionBox()[1] > 10 && !direction_lock && Game.myGame.emylist != null
						&& !Game.myGame.emylist.isEmpty()) {
					for (Enemy emy : Game.myGame.emylist) {
						if (emy.direction_lock == false && !emy.equals(this))
							if (emy.getCollisionBox() != null) {
								if (Tools.isRectIntersect(getCollisionBox(), emy.getCollisionBox())) {
									direction_lock = true;
									setState(ST_MOVE);
									Cur_Direction = DOWN;
								}
							}
					}
				}
			}

		}
		}

	}

	/**
	 * Ends in ST_MOVE when the jump action finishes. On a key frame, the figure moves sideways by
	 * Vx plus twice the frame's move distance; for example, Vx 5 and distance 10 move it 25. If
	 * the box then passes 465 on the right or 15 on the left, the move is undone and the direction
	 * flips. The jump makes no vertical move.
	 */
	private void doJump() {
		paopao.luolikuaipaoMove();
		if (this.isActionOver()) {
			setState(ST_MOVE);
		} else {
			if (this.isKeyFrame()) {
				Jump_X = Ani.CGAnimations[animationId].getAttackFrameMoveDistance(actionId, asc[0]);
				Jump_X *= 2;

				if (Cur_Direction == RIGHT) {
					posX += Vx + Jump_X;
					if (getCollisionBox()[2] > 465) {
						posX -= Vx + Jump_X;
						Cur_Direction = LEFT;
					}
				} else if (Cur_Direction == LEFT) {
					posX -= Vx + Jump_X;
					if (getCollisionBox()[0] < 15) {
						posX += Vx + Jump_X;
						Cur_Direction = RIGHT;
					}
				}
			}
		}
	}

	/**
	 * The same sideways hop and margin bounce as doJump, driven by the key frames of the hide
	 * action.
	 */
	private void doHide() {
		paopao.luolikuaipaoMove();
		if (this.isActionOver()) {
			setState(ST_MOVE);
		} else {
			if (this.isKeyFrame()) {
				Jump_X = Ani.CGAnimations[animationId].getAttackFrameMoveDistance(actionId, asc[0]);
				Jump_X *= 2;

				if (Cur_Direction == RIGHT) {
					posX += Vx + Jump_X;
					if (getCollisionBox()[2] > 465) {
						posX -= Vx + Jump_X;
						Cur_Direction = LEFT;
					}
				} else if (Cur_Direction == LEFT) {
					posX -= Vx + Jump_X;
					if (getCollisionBox()[0] < 15) {
						posX += Vx + Jump_X;
						Cur_Direction = RIGHT;
					}
				}
			}
		}
	}

	/**
	 * The fire action ends the figure as soon as isActionOver is true, with no stateTime check.
	 */
	private void doFire() {
		paopao.luolikuaipaoMove();
		if (this.isActionOver()) {
			isDie = true;
		}

	}

	/**
	 * A finished thunder action moves on to fire, so thunder always ends through doFire.
	 */
	private void doThunder() {
		paopao.luolikuaipaoMove();
		if (isActionOver() && curState != ST_FIRE) {
			setState(ST_FIRE);
		}
	}

	public void Action() {
		paopao.luolikuaipaoMove();
		// The counter rises and the animation advances before any state logic, so the do* methods
		// see this frame's asc.
		stateTime++;
		updateAni();
		// Live, non-standing enemies get an expression on a rare isHappened(1, 1000) roll. A
		// follow-up roll of 0 to 4 gives flag 1, 5 to 6 gives flag 5, and anything else gives flag
		// 2.
		if (isEnemy() && !isEnemyToDieing()) {// 有效的

			if(isStand)
				;
			else {
				if (Tools.isHappened(1, 1000)) {

					int r = Tools.getRandomInt(10);
					if (r < 5) {

						biaoqing_flag = 1;
					} else if (r < 7) {

						biaoqing_flag = 5;
					} else {
						biaoqing_flag = 2;
					}

				}
			}
		}else if(isGirl()&&!isEnemyToDieing()){
			// The girl gets an expression when a roll of 100 is below 1. A second roll below 9 of
			// 10 gives flag 0, otherwise flag 5.
			if (Tools.getRandomInt(100) < 1) {// 几率表情
				if (Tools.getRandomInt(10) < 9) {
					biaoqing_flag = 0;
				} else {
					biaoqing_flag = 5;
				}
			}
		
		}
		// Exactly one step method runs per frame. Any state change it makes takes effect next
		// frame.
		switch (curState) {
		case ST_MOVE: {
			doMove();
			break;
		}
		case ST_DIE: {
			doDie();
			break;
		}
		case ST_STAND: {
			doStand();
			break;
		}
		case ST_THUNDER: {
			doThunder();
			break;
		}
		case ST_FIRE: {
			doFire();
			break;
		}
		case ST_LEFT_RUN: {
			doLeftRun();
			break;
		}
		case ST_RIGHT_RUN: {
			doRightRun();
			break;
		}
		case ST_JUMP: {
			doJump();
			break;
		}
		case ST_HIDE: {
			doHide();
			break;
		}

		}
	}

	/**
	 * True only on the animation's attack frames, and only while asc[1] is 0. doJump and doHide
	 * apply their hop only then.
	 */
	public final boolean isKeyFrame() {
		paopao.luolikuaipaoMove();
		boolean isAF = Ani.CGAnimations[animationId].isAttackFrame(actionId, asc[0]);
		return asc[1] == 0 && isAF;
	}

	/**
	 * Both counters are zero both right after setState and when an action finishes, so doDie also
	 * checks stateTime > 0.
	 */
	public final boolean isActionOver() {
		paopao.luolikuaipaoMove();
		return asc[0] == 0 && asc[1] == 0;
	}

	/**
	 * asc is passed as an array so the animation controller can advance it in place.
	 */
	public void updateAni() {
		paopao.luolikuaipaoMove();
		Animation ani = Ani.CGAnimations[animationId];
		ani.updateActionSquenceController(actionId, asc);

	}

//	添加特效（只保留最新的一个）
	public void addEffect(short animation, short action, int offsetx, int offsety, int showtime) {
		// Clearing first keeps at most the newest effect per figure.
		effectVct.removeAllElements();
		CartoonControl effectAct = new CartoonControl(animation, action, 0, 0, offsetx, offsety, false, showtime, 100);
		effectVct.addElement(effectAct);
	}

//	绘制特效，播放结束的特效被移除
	public void effectPaint(Graphics g, int x, int y) {
		paopao.luolikuaipaoMove();
		// Draws each effect at the given position. An effect whose paint returns true is removed
		// from the vector.
		for (int i = 0; i < effectVct.size(); i++) {
			CartoonControl effectAct = (CartoonControl) effectVct.elementAt(i);
			if (effectAct.paint(g, x, y, effectAct.layer)) {
				effectVct.removeElementAt(i);
			}
		}
	}

	public void paint(Graphics g) {
		paopao.luolikuaipaoMove();
		Animation ani = Ani.CGAnimations[animationId];
		// Only RIGHT draws mirrored. DOWN and LEFT use the unflipped frame.
		if (Cur_Direction == RIGHT) {
			ani.drawFrame(g, actionId, asc[0], posX, posY, true);
		} else {
			ani.drawFrame(g, actionId, asc[0], posX, posY, false);
		}
		// Effects are drawn after the body so they appear on top of it.
		effectPaint(g, posX, posY);
	}

	public static final int ANI_ID[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };

	/**
	 * Holds the figure's active effects. addEffect leaves at most one.
	 */
	private Vector effectVct = new Vector();

	/**
	 * Current state, switched only through setState. Action dispatches on it.
	 */
	public int curState = ST_MOVE;
	public static final int ST_MOVE = 0;
	public static final int ST_DIE = 1;
	public static final int ST_STAND = 2;
	public static final int ST_THUNDER   =  3;
	public static final int ST_FIRE   = 4;
	public static final int ST_LEFT_RUN        =  5;
	public static final int ST_RIGHT_RUN        =  6;
	public static final int ST_JUMP = 7;
	public static final int ST_HIDE = 8;
	/**
	 * Set by setState. Action skips expressions while it is true, and pointPressed treats standing
	 * riders differently.
	 */
	public boolean isStand = false;

	// enemy_01_02
	public static final short Action_ID_enemy_01_02_run = 0;
	/**
	 * In every family, indices 0 to 5 hold the same order: run, ce_run, jiazi, shandian, huo,
	 * dead. This is why a constant from one family works for another kind.
	 */
	public static final short Action_ID_enemy_01_02_ce_run = 1;
	public static final short Action_ID_enemy_01_02_jiazi = 2;
	public static final short Action_ID_enemy_01_02_shandian = 3;
	public static final short Action_ID_enemy_01_02_huo = 4;
	public static final short Action_ID_enemy_01_02_dead = 5;

	// enemy_01_01
	public static final short Action_ID_enemy_01_01_run = 0;
	public static final short Action_ID_enemy_01_01_ce_run = 1;
	public static final short Action_ID_enemy_01_01_jiazi = 2;
	public static final short Action_ID_enemy_01_01_shandian = 3;
	public static final short Action_ID_enemy_01_01_huo = 4;
	public static final short Action_ID_enemy_01_01_dead = 5;

	// enemy_01_03
	public static final short Action_ID_enemy_01_03_run = 0;
	public static final short Action_ID_enemy_01_03_ce_run = 1;
	public static final short Action_ID_enemy_01_03_jiazi = 2;
	public static final short Action_ID_enemy_01_03_shandian = 3;
	public static final short Action_ID_enemy_01_03_huo = 4;
	public static final short Action_ID_enemy_01_03_dead = 5;
	
	// enemy_02
	public static final short Action_ID_enemy_02_run = 0;
	public static final short Action_ID_enemy_02_ce_run = 1;
	public static final short Action_ID_enemy_02_jiazi = 2;
	public static final short Action_ID_enemy_02_shandian = 3;
	public static final short Action_ID_enemy_02_huo = 4;
	public static final short Action_ID_enemy_02_dead = 5;

	// enemy_03
	public static final short Action_ID_enemy_03_run = 0;
	public static final short Action_ID_enemy_03_ce_run = 1;
	public static final short Action_ID_enemy_03_jiazi = 2;
	public static final short Action_ID_enemy_03_shandian = 3;
	public static final short Action_ID_enemy_03_huo = 4;
	public static final short Action_ID_enemy_03_dead = 5;
	public static final short Action_ID_enemy_03_tiaoyue = 6;

	// enemy_04
	public static final short Action_ID_enemy_04_run = 0;
	public static final short Action_ID_enemy_04_ce_run = 1;
	public static final short Action_ID_enemy_04_jiazi = 2;
	public static final short Action_ID_enemy_04_shandian = 3;
	public static final short Action_ID_enemy_04_huo = 4;
	public static final short Action_ID_enemy_04_dead = 5;
	/**
	 * 02 variants used for a tapped MOTO_MAN_0, and by the big boy as run02.
	 */
	public static final short Action_ID_enemy_04_run02 = 6;
	public static final short Action_ID_enemy_04_ce_run02 = 7;
	public static final short Action_ID_enemy_04_jiazi02 = 8;
	public static final short Action_ID_enemy_04_shandian02 = 9;
	public static final short Action_ID_enemy_04_huo02 = 10;
	public static final short Action_ID_enemy_04_dead02 = 11;

	// enemy_05
	public static final short Action_ID_enemy_05_run = 0;
	public static final short Action_ID_enemy_05_ce_run = 1;
	public static final short Action_ID_enemy_05_jiazi = 2;
	public static final short Action_ID_enemy_05_shandian = 3;
	public static final short Action_ID_enemy_05_huo = 4;
	public static final short Action_ID_enemy_05_dead = 5;
	public static final short Action_ID_enemy_06_run = 0;
	public static final short Action_ID_enemy_06_ce_run = 1;
	public static final short Action_ID_enemy_06_jaizi = 2;
	public static final short Action_ID_enemy_06_shandian = 3;
	public static final short Action_ID_enemy_06_huo = 4;
	public static final short Action_ID_enemy_06_dead = 5;
	public static final short Action_ID_enemy_06_shanbi = 6;
	public static final short Action_ID_enemy_07_run = 0;
	public static final short Action_ID_enemy_07_ce_run = 1;
	public static final short Action_ID_enemy_07_jiazi = 2;
	public static final short Action_ID_enemy_07_shandian = 3;
	public static final short Action_ID_enemy_07_huo = 4;
	public static final short Action_ID_enemy_07_dead = 5;
	public static final short Action_ID_enemy_07_run02 = 6;
	public static final short Action_ID_enemy_07_ce_run02 = 7;
	public static final short Action_ID_enemy_07_jiazi02 = 8;
	public static final short Action_ID_enemy_07_shandian02 = 9;
	public static final short Action_ID_enemy_07_huo02 = 10;
	public static final short Action_ID_enemy_07_dead02 = 11;
	/**
	 * 03 variants used for the empty car left after a rider is thrown.
	 */
	public static final short Action_ID_enemy_07_run03 = 12;
	public static final short Action_ID_enemy_07_ce_run03 = 13;
	public static final short Action_ID_enemy_07_jiazi03 = 14;
	public static final short Action_ID_enemy_07_shandian03 = 15;
	public static final short Action_ID_enemy_07_huo03 = 16;
	public static final short Action_ID_enemy_07_dead03 = 17;
	/**
	 * The death action for an exploded, untapped rider, which doDie splits into rider and empty
	 * car.
	 */
	public static final short Action_ID_enemy_07_untiledState = 18;

	// enemy_08
	public static final short Action_ID_enemy_08_run = 0;
	public static final short Action_ID_enemy_08_jiazi = 2;
	public static final short Action_ID_enemy_08_shandian = 3;
	public static final short Action_ID_enemy_08_huo = 4;
	public static final short Action_ID_enemy_08_dead = 5;
	public static final short Action_ID_enemy_08_ce_run = 1;

	// enemy_09
	public static final short Action_ID_enemy_09_run = 0;
	public static final short Action_ID_enemy_09_ce_run = 1;
	public static final short Action_ID_enemy_09_jiazi = 2;
	public static final short Action_ID_enemy_09_shandian = 3;
	public static final short Action_ID_enemy_09_huo = 4;
	public static final short Action_ID_enemy_09_dead = 5;
	public static final short Action_ID_enemy_09_fangyu = 6;
	/**
	 * Hurt variants chosen once the shield man has been tapped.
	 */
	public static final short Action_ID_enemy_09_hurt_run = 7;
	public static final short Action_ID_enemy_09_hurt_ce_run = 8;
	public static final short Action_ID_enemy_09_hurt_jiazi = 9;
	public static final short Action_ID_enemy_09_hurt_shandian = 10;

	// enemy_10
	public static final short Action_ID_enemy_10_run = 0;
	public static final short Action_ID_enemy_10_ce_run = 1;
	public static final short Action_ID_enemy_10_jiazi = 2;
	public static final short Action_ID_enemy_10_shandian = 3;
	public static final short Action_ID_enemy_10_huo = 4;
	public static final short Action_ID_enemy_10_dead = 5;
	/**
	 * pengzhang is started by the shield man's first tap and is replaced by zhadan in doMove when
	 * it ends.
	 */
	public static final short Action_ID_enemy_10_pengzhang = 6;
	public static final short Action_ID_enemy_10_zhadan = 7;

	// girl
	public static final short Action_ID_girl_run = 0;
	public static final short Action_ID_girl_ce_run = 1;
	/**
	 * The two actions randomly picked for the girl's death.
	 */
	public static final short Action_ID_girl_dead = 2;
	public static final short Action_ID_girl_cry02 = 3;
	
	
	
	// 表情动画
	public static final short Action_ID_biaoqing_aixin = 0;
	/**
	 * Action indices in the expression animation.
	 */
	public static final short Action_ID_biaoqing_jing = 1;
	public static final short Action_ID_biaoqing_han = 2;
	public static final short Action_ID_biaoqing_wuyu = 3;
	public static final short Action_ID_biaoqing_wenhao = 4;
	public static final short Action_ID_biaoqing_shengqi = 5;
	public static final short Action_ID_biaoqing_gantanhao = 6;

	// 特效动画
	public static final short Action_ID_texiao_shandian = 0;
	/**
	 * Effect actions chosen in the constructor for kinds 13, 15 and 14.
	 */
	public static final short Action_ID_texiao_zhadan = 1;
	public static final short Action_ID_texiao_huo = 2;

}
