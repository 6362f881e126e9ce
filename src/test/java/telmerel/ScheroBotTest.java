/*
 * Runs a three-round battle of the ScheroBot robot against two sample.Fire robots and checks robot
 * 0 through turn snapshots. Each turn tracks the power its next bullet should have: 1 at round
 * start, halved after a wall hit, 3 after a victim hit. The test fails on a mismatched bullet,
 * fewer than three first places, or no backward move.
 */
package telmerel;

import static org.junit.Assert.*;

import org.junit.Test;

import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class ScheroBotTest extends BattleAdaptor {

	private double puissanceTir, energy;
	private int firsts;
	private boolean reversed, wrongShot;

	@Test
	public void fights() {
		RobocodeEngine engine = new RobocodeEngine(new java.io.File("target/test-classes"));
		engine.addBattleListener(this);
		engine.runBattle(new BattleSpecification(3, new BattlefieldSpecification(), engine.getLocalRepository("telmerel.ScheroBot*,sample.Fire,sample.Fire")), true);
		assertFalse(wrongShot);
		assertEquals(3, firsts);
		assertTrue(reversed);
	}

	public void onRoundStarted(RoundStartedEvent e) {
		puissanceTir = 1;
	}

	public void onTurnEnded(TurnEndedEvent e) {
		// Uses the previous turn's energy: at 3 or below the expected power falls to 0.1, for
		// example energy 2.5 gives max(0, 0.1).
		double expected = Math.max(energy > 3 ? puissanceTir : 0, 0.1);
		boolean hit = false;
		for (IBulletSnapshot b : e.getTurnSnapshot().getBullets()) {
			// Bullets of other robots get a null state, so they never match a state below.
			BulletState state = b.getOwnerIndex() == 0 ? b.getState() : null;
			wrongShot |= state == BulletState.MOVING && b.getFrame() == 1 && b.getPower() != expected;
			if (b.getFrame() == 0) {
				// Two wall hits in a row take the expected power from 1 to 0.5 to 0.25.
				puissanceTir /= state == BulletState.HIT_WALL ? 2 : 1;
				hit |= state == BulletState.HIT_VICTIM;
			}
		}
		if (hit) {
			puissanceTir = 3;
		}
		IRobotSnapshot robot = e.getTurnSnapshot().getRobots()[0];
		reversed |= robot.getVelocity() < 0;
		energy = robot.getEnergy();
	}

	public void onBattleCompleted(BattleCompletedEvent e) {
		firsts = e.getIndexedResults()[0].getFirsts();
	}
}
