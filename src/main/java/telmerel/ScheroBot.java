/*
 * A Robocode tank that spins its radar nonstop and aims the gun straight at each scanned enemy
 * before firing. Shot power goes back to 3 after a hit and halves after each miss. It moves at an
 * angle across the enemy's bearing and flips direction whenever the tick count is a multiple of
 * 20.
 */
package telmerel;

import robocode.AdvancedRobot;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.HitWallEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class ScheroBot extends AdvancedRobot {

	private byte moveDirection = 1;
	private double distance;
	private double puissanceTir=1;

	public void run() {

		setTurnRadarLeft(Double.MAX_VALUE);
		while (true) {
			scan();

		}
	}

	public void onScannedRobot(ScannedRobotEvent e) {

		distance = e.getDistance();
		// Calcul du deltaangle de bearing
		double absBearingToEnemy = e.getBearingRadians() + getHeadingRadians();
		double gunHeading = getGunHeadingRadians();
		// Normalising to the range -pi to pi makes the gun turn the shorter way.
		double turnAmount = Utils.normalRelativeAngle(absBearingToEnemy - gunHeading);
		
		
		
		setTurnGunRightRadians(turnAmount);
		// Re-issues the remaining radar turn, so the near-infinite left spin started in run
		// carries on.
		setTurnRadarLeft(getRadarTurnRemaining());

		// At 3 energy or less, it fires only minimum-power shots, and not at all once energy is
		// 0.1 or less.
		if (getEnergy() > 3) {
			setFire(puissanceTir);
		} else if (getEnergy() > 0.1) {
			setFire(0.1);
		}

		setAdjustGunForRobotTurn(true);
		doMove(e.getBearing());

	}

	public void doMove(double enemyBearing) {
		// For example, a bearing of 30 with moveDirection 1 turns the tank 110 degrees, which is
		// broadside to the enemy tilted by 10 degrees.
		setTurnRight(enemyBearing + 90 - (10 * moveDirection));
		// Inverse le sens de déplacement toutes les 20 ticks
		if (getTime() % 20 == 0) {
			moveDirection *= -1;
			setAhead(150 * moveDirection);
		}

	}


	public void onBulletHit(BulletHitEvent event) {

		puissanceTir=3;
	}


	public void onBulletMissed(BulletMissedEvent event) {

		puissanceTir/=2;
	}

	public void onHitWall(HitWallEvent event) {

	}

}
