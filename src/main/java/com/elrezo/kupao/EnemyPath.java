/*
 * Builds the current level's enemy waves from the PathInfo probability tables and releases them
 * into the game one row at a time. init fills the queue with wave 0, and each produceNextWave call
 * queues another wave. Logic, called once per tick, releases a row every PRODUCE_INTERVAL+1 ticks
 * through addEnemyToScene. Everything is shared static state, so init must run before the others
 * for a new level.
 */
package com.elrezo.kupao;

import java.util.Vector;

public class EnemyPath {
	/**
	 * Index positions within each int[] entry queued in waveEnemys.
	 */
	public final static int ENEMY_TYPE=0;
	public final static int ENEMY_X=1;
	public final static int ENEMY_Y=2;
	public final static int ENEMY_DIR=3;
	public final static int ENEMY_SPEED=4;
	public final static int ENEMY_ROW=5;
	
	/**
	 * Row whose entries the next release moves into the game; it restarts at 0 with each wave.
	 */
	public static int produceRow;         
	public static Vector waveEnemys = new Vector();	

	public static final int PATH_POINTER_NUM = 5;
	
	public static int WAVE_NUM = 10;	
	public static int PRODUCE_INTERVAL = 18;	

	public static final int INFO_WAVW = 0;
	
	public static final int INFO_COL_RATE = 1;
	public static final int INFO_COL_NUM = 2;
	
	public static final int INFO_SPEED_RATE = 3;
	public static final int INFO_SPEED_DATA = 4;
	
	public static final int INFO_ENEMY_RATE = 5;
	public static final int INFO_ENEMY_COUNT = 6;
	
	public static final int INFO_TYPE_RATE = 7;
	public static final int INFO_TYPE_ID = 8;
	
	public static int waveCount;          
	public static int stateTime;
	
	/**
	 * stateTime starts at PRODUCE_INTERVAL so that the first Logic call (19 > 18) releases row 0
	 * at once.
	 */
	public static void init() {
		paopao.luolikuaipaoMove();
		waveCount = 0;     
		produceRow = 0;    
		stateTime = PRODUCE_INTERVAL;
		waveEnemys.clear();
		
		WAVE_NUM = PathInfo.pathInfo[Game.cur_level][INFO_WAVW][0];
		productWave(waveCount);	
	}

	private static void produceOneCol(int col,int path){
		paopao.luolikuaipaoMove();
		int enemy_count = 1;
		
		int rand = Tools.getRandomInt(100) + 1;
		int i;
		// Rate tables are scanned from the last index down, and the first threshold not above rand
		// wins; with rates {1,60,90} and counts {1,2,3}, rand 75 gives a count of 2.
		for (i = PathInfo.pathInfo[Game.cur_level][INFO_ENEMY_RATE].length - 1; i >= 0; i--) {
			if (rand >= PathInfo.pathInfo[Game.cur_level][INFO_ENEMY_RATE][i]) {
				enemy_count = PathInfo.pathInfo[Game.cur_level][INFO_ENEMY_COUNT][i];
				break;
			}
		}
		// dir stays 3 unless the first draw is 0, in which case it becomes one more than a second
		// draw.
		int dir = 3;
		if(Tools.getRandomInt(2) == 0){
			dir = Tools.getRandomInt(2)+1;
		} 
		
		int speed = 0;
		rand = Tools.getRandomInt(100) + 1;
		for (i = PathInfo.pathInfo[Game.cur_level][INFO_SPEED_RATE].length - 1; i >= 0; i--) {
			if (rand >= PathInfo.pathInfo[Game.cur_level][INFO_SPEED_RATE][i]) {
				speed = PathInfo.pathInfo[Game.cur_level][INFO_SPEED_DATA][i];
				break;
			}
		}
		// The speed from the table is offset by the level's base value held in INFO_WAVW[1].
		speed += PathInfo.pathInfo[Game.cur_level][INFO_WAVW][1];

		// The enemies of a column take consecutive rows from start_row on, so they enter one per
		// release; path 1 to 5 maps x to 90 through 390.
		int start_row = Tools.getRandomInt(4);
		for(i=0;i<enemy_count;i++){
			rand = Tools.getRandomInt(100) + 1;
			int type = 0;
			
			for (int j = PathInfo.pathInfo[Game.cur_level][INFO_TYPE_RATE].length - 1; j >= 0; j--) {
				if (rand >= PathInfo.pathInfo[Game.cur_level][INFO_TYPE_RATE][j]) {
					type =  PathInfo.pathInfo[Game.cur_level][INFO_TYPE_ID][j];
					break;
				}
			} 
			int[] info = {type, path * 75 + 15,10,dir,speed,start_row+i};
			waveEnemys.addElement(info);
		}
	}
	
	private static void productWave(int wave) {
		// pick how many columns this wave uses, then draw distinct paths for them
		paopao.luolikuaipaoMove();
		int col_count = 1;		
	    int rand = Tools.getRandomInt(100) + 1;
		int i;
		for (i = PathInfo.pathInfo[Game.cur_level][INFO_COL_RATE].length - 1; i >= 0; i--) {
			if (rand >= PathInfo.pathInfo[Game.cur_level][INFO_COL_RATE][i]) {
				col_count = PathInfo.pathInfo[Game.cur_level][INFO_COL_NUM][i];
				break;
			}
		}
		
		Vector tempVector = new Vector();
		tempVector.clear();
		
		// Paths are drawn without replacement, so the columns of a wave never share a path, and
		// col_count must not exceed PATH_POINTER_NUM.
		for(i=1;i<=PATH_POINTER_NUM;i++){
			tempVector.add(String.valueOf(i));
		}
        int[] path = new int[col_count];
        
        int cur;
        for(i=0;i<path.length;i++) {
        	cur = Tools.getRandomInt(tempVector.size());
        	path[i] = Integer.parseInt((String) tempVector.elementAt(cur));
        	tempVector.removeElementAt(cur);
        }
        
        for(i=0;i<col_count;i++){
        	produceOneCol(i, path[i]);
        }
	    
	}	
	
	public static boolean isEmpty() {
		paopao.luolikuaipaoMove();
		return waveEnemys.isEmpty();
	}

	public static boolean produceNextWave() {
		paopao.luolikuaipaoMove();
		// Wave 0 comes from init, so a level gets WAVE_NUM+1 waves in all; entries not yet
		// released stay queued with their rows.
		if(waveCount < WAVE_NUM){
			waveCount++;
			produceRow = 0;    
			stateTime = PRODUCE_INTERVAL;
			
			productWave(waveCount);
			return true;
			
		}
		else
			return false;
	}
	
	public static void addEnemyToScene()
	{
		paopao.luolikuaipaoMove();
		int i=0;
		while(i<waveEnemys.size()){
			int[] enemyinfo = (int[]) waveEnemys.elementAt(i);
			if(produceRow == enemyinfo[EnemyPath.ENEMY_ROW]){
				MyMIDlet.curMidlet.curGame.emylist.add(new Enemy(enemyinfo[EnemyPath.ENEMY_TYPE], enemyinfo[EnemyPath.ENEMY_X], enemyinfo[EnemyPath.ENEMY_Y], enemyinfo[EnemyPath.ENEMY_SPEED], enemyinfo[EnemyPath.ENEMY_DIR]));
				waveEnemys.removeElementAt(i);
				// After a removal the next entry moves into slot i, so i is not advanced.
				continue;
			}
			i++;
		}
	}
	
	public static void Logic() {
		paopao.luolikuaipaoMove();
		
		stateTime++;

		if (stateTime > PRODUCE_INTERVAL) {
			stateTime = 0;
			addEnemyToScene();
			produceRow++;
		}
	}
    
}
