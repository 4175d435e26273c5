package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

public class EnemyTest extends PhoneTest {
	@Before
	public void load() {
		Ani.load();
		game.emylist = new ArrayList<Enemy>();
	}

	private static Enemy enemy(int type, int y) {
		return new Enemy(type, 240, y, 0, Enemy.MOVE_DIR_TYPE0);
	}

	private static int tap(Enemy emy) {
		return emy.pointPressed(emy.posX, emy.posY - 35);
	}

	private static void act(Enemy emy, int frames) {
		for (int i = 0; i < frames; i++) {
			emy.Action();
		}
	}

	@Test
	public void pointsAndTapsPerType() {
		int[] points = {1, 1, 1, 2, 3, 4, 5, 0, 6, 7, 8, 9, 0};
		for (int id = 1; id < points.length; id++) {
			assertEquals(points[id], enemy(id, 300).getScorePoints());
		}
		Enemy boy = enemy(1, 300);
		assertEquals(0, boy.pointPressed(240, 310));
		assertEquals(2, tap(boy));
		assertEquals(Enemy.ST_DIE, boy.curState);
		// The shield man swells at the first tap and dies at the second; standing, one tap does.
		Enemy shield = enemy(10, 300);
		assertEquals(1, tap(shield));
		assertEquals(Enemy.ST_MOVE, shield.curState);
		assertEquals(Enemy.Action_ID_enemy_10_pengzhang, shield.actionId);
		assertEquals(2, tap(shield));
		assertEquals(Enemy.ST_DIE, shield.curState);
		shield = enemy(10, 300);
		shield.setState(Enemy.ST_STAND);
		assertEquals(2, tap(shield));
		assertEquals(Enemy.ST_DIE, shield.curState);
		// The big boy is pushed back, holds still while that clip plays and dies when it ends.
		Enemy big = enemy(11, 300);
		assertEquals(1, tap(big));
		assertEquals(Enemy.Action_ID_enemy_04_run02, big.actionId);
		act(big, 11);
		assertEquals(Enemy.ST_MOVE, big.curState);
		assertEquals(300, big.posY);
		act(big, 1);
		assertEquals(Enemy.ST_DIE, big.curState);
		Enemy girl = enemy(12, 300);
		assertEquals(2, tap(girl));
		assertTrue(girl.havePressed && girl.curState == Enemy.ST_DIE);
		assertTrue(girl.actionId == Enemy.Action_ID_girl_dead || girl.actionId == Enemy.Action_ID_girl_cry02);
	}

	@Test
	public void motoMen() {
		// Moto man 0 survives his first fall, rides on pressed, and the second tap ends him.
		Enemy moto = enemy(5, 300);
		assertEquals(2, tap(moto));
		assertEquals(Enemy.ST_DIE, moto.curState);
		act(moto, 12);
		assertEquals(Enemy.ST_MOVE, moto.curState);
		assertEquals(Enemy.Action_ID_enemy_04_run02, moto.actionId);
		assertEquals(2, tap(moto));
		assertEquals(Enemy.Action_ID_enemy_04_dead02, moto.actionId);
		act(moto, 11);
		assertFalse(moto.isDie);
		act(moto, 1);
		assertTrue(moto.isDie);
		// Moto man 1 untapped past y 400 blows up: the rider jumps off, the car runs on empty.
		Enemy car = enemy(8, 450);
		act(car, 1);
		assertTrue(car.isBoom && car.curState == Enemy.ST_DIE);
		assertEquals(Enemy.Action_ID_enemy_07_untiledState, car.actionId);
		act(car, 12);
		assertEquals(1, game.emylist.size());
		Enemy rider = game.emylist.get(0);
		assertEquals(8, rider.animationId);
		assertTrue(rider.havePressed);
		assertEquals(Enemy.Action_ID_enemy_07_run02, rider.actionId);
		assertEquals(150, rider.posX);
		assertTrue(car.isEmpty_Car && car.curState == Enemy.ST_MOVE);
		assertEquals(Enemy.Action_ID_enemy_07_run03, car.actionId);
		// Back to moving, as after a side run that met another enemy, the car is still empty.
		car.setState(Enemy.ST_LEFT_RUN);
		car.setState(Enemy.ST_MOVE);
		assertEquals(Enemy.Action_ID_enemy_07_run03, car.actionId);
		assertEquals(2, tap(rider));
		assertEquals(Enemy.Action_ID_enemy_07_dead02, rider.actionId);
	}

	@Test
	public void deathClipsEndTheEnemy() {
		Enemy boy = enemy(1, 300);
		boy.setState(Enemy.ST_DIE);
		act(boy, 11);
		assertFalse(boy.isDie);
		act(boy, 1);
		assertTrue(boy.isDie);
		// Thunder's clip (4 x 2 frames) hands over to fire's (4 x 3), then the enemy is dead.
		Enemy struck = enemy(1, 300);
		struck.setState(Enemy.ST_THUNDER);
		act(struck, 8);
		assertEquals(Enemy.ST_FIRE, struck.curState);
		act(struck, 11);
		assertFalse(struck.isDie);
		act(struck, 1);
		assertTrue(struck.isDie);
	}
}
