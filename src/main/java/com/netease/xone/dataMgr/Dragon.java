/*
 * Models a pet's growth multiplier and the stat formulas built on it. The growth field is a
 * running total: each update* method compares the new count with the stored one and adds only the
 * difference times its step, while the matching set* method stores the count without touching
 * growth. calcGrowthRate instead rebuilds a value from minGrowth or maxGrowth plus every count.
 * The calcMax* methods read the running growth, so the growth limits and counts must be settled
 * before stats are read.
 */
package com.netease.xone.dataMgr;

import java.io.Serializable;

public class Dragon extends LeveledEntry implements Serializable {

	private static final long serialVersionUID = 8255161593061810235L;

	/**
	 * Per-unit growth steps: RATE_STEP_ONE per rebirth, RATE_STEP_TWO per dragon pill use,
	 * RATE_STEP_SMALL per dragon bone.
	 */
	private static final double RATE_STEP_ONE = 0.1d;
	private static final double RATE_STEP_TWO = 0.02d;
	private static final double RATE_STEP_SMALL = 0.01d;
	
	/**
	 * Ascension bonuses stack, so level 2 totals 0.15, and level 3 adds a zero third bonus and
	 * totals the same.
	 */
	private static final double RATE_BONUS_A = 0.1d;
	private static final double RATE_BONUS_B = 0.05d;
	private static final double RATE_BONUS_C = 0d;
	
	private int quality;
	private int baseHp;
	private int baseMp;
	private int baseAp;
	private int baseSp;
	private int baseCd;
	
	private double minGrowth;
	private double maxGrowth;
	
	/**
	 * These three flags only decide which lines toString prints; no growth or stat formula reads
	 * them.
	 */
	private boolean growthPill = false;
	private boolean dragonPill = false;
	private boolean ascended = false;

	private int growthPillUses = 0;
	private int ascendLevel = 0;
	private int dragonPillUses = 0;
	
	
	private int rebirthCount = 0;
	private int dragonBone = 0;
	private int dragonLevel = 0;
	
	private int currentHp = 0;
	private int currentMp = 0;
	private int currentAp = 0;
	private int currentSp = 0;
	private int currentCd = 0;
	
	private double growth = 0;
	
	public Dragon() {}
	
	public Dragon(String name) {
		setName(name);
	}
	
	// adds the cumulative growth bonus of the given ascension level
	private double applyGrowthBonus(double growth, int ascendLevel) {
		switch (ascendLevel) {
			case 1: {
				growth += RATE_BONUS_A;
				break;
			}
			case 2: {
				growth += RATE_BONUS_A;
				growth += RATE_BONUS_B;
				break;
			}
			case 3: {
				growth += RATE_BONUS_A;
				growth += RATE_BONUS_B;
				growth += RATE_BONUS_C;
				break;
			}
			default: {
				break;
			}
		}
		return growth;
	}
	
	/**
	 * Subtracts exactly what applyGrowthBonus adds for the same level, so the two can swap one
	 * level's bonus for another's; levels outside 1 to 3 change nothing.
	 */
	private double removeGrowthBonus(double growth, int ascendLevel) {
		switch (ascendLevel) {
			case 1: {
				growth -= RATE_BONUS_A;
				break;
			}
			case 2: {
				growth -= RATE_BONUS_A;
				growth -= RATE_BONUS_B;
				break;
			}
			case 3: {
				growth -= RATE_BONUS_A;
				growth -= RATE_BONUS_B;
				growth -= RATE_BONUS_C;
				break;
			}
			default: {
				break;
			}
		}
		return growth;
	}
	
	/**
	 * Example: baseHp 100, level 10, growth 1.5, currentHp 20 gives 1050 + 300 + 100 = 1450; the
	 * int cast drops any fraction. calcMaxMp has the same shape.
	 */
	public int calcMaxHp() {
		return (int) (baseHp * dragonLevel * growth * 0.7d
				+ currentHp * dragonLevel * growth 
				+ baseHp);
	}
	
	public int calcMaxMp() {
		return (int) (baseMp * dragonLevel * growth * 0.7d
				+ currentMp * dragonLevel * growth 
				+ baseMp);
	}
	
	/**
	 * The level-scaled part is divided by 5 before the base is added: baseAp 50, level 10, growth
	 * 1.0, currentAp 10 gives (350 + 100) / 5 + 50 = 140.
	 */
	public int calcMaxAp() {
		return (int) ((baseAp * dragonLevel * growth * 0.7d
				+ currentAp * dragonLevel * growth) / 5d
				+ baseAp);
	}
	
	/**
	 * Level plays no part here, and CD below uses neither level nor growth.
	 */
	public int calcMaxSp() {
		return (int) ((baseSp + currentSp) * growth);
	}
	
	public int calcMaxCd() {
		return baseCd + currentCd;
	}

	/**
	 * Expands to 8*level + 30*rebirthCount minus the four current stats; level 10, one rebirth and
	 * each stat at 10 gives 80 + 30 - 40 = 70.
	 */
	public int calcTotalScore() {
		return 4 * dragonLevel + 30 * rebirthCount 
					- (currentHp - dragonLevel)
					- (currentMp - dragonLevel)
					- (currentAp - dragonLevel)
					- (currentSp - dragonLevel);
	}
	
	/**
	 * Same formula on the given values, but rebirthCount still comes from this object.
	 */
	public int calcPower(int level, int hp, int mp, int ap, int sp) {
		return 4 * level + 30 * rebirthCount 
				- (hp - level)
				- (mp - level)
				- (ap - level)
				- (sp - level);
	}
	
	public int pickFactor(boolean priorAP) {
		return priorAP ? 5 : 3;
	}
	
	public void setMinGrowth(double minGrowth) {
		this.minGrowth = minGrowth;
	}
	
	public void setMaxGrowth(double maxGrowth) {
		this.maxGrowth = maxGrowth;
	}
	
	public void setQuality(int quality) {
		this.quality = quality;
	}
	
	public boolean passThrough(boolean throughMonsterLine) {
		return throughMonsterLine;
	}
	
	public int getQuality() {
		return quality;
	}
	
	public void setGrowth(double growth) {
		this.growth = growth;
	}
	
	public void setBaseHp(int baseHp) {
		this.baseHp = baseHp;
	}
	
	public void setGrowthPill(boolean growthPill) {
		this.growthPill = growthPill;
	}
	
	public void setDragonPill(boolean dragonPill) {
		this.dragonPill = dragonPill;
	}
	
	public double getMinGrowth() {
		return minGrowth;
	}
	
	public void setBaseMp(int baseMp) {
		this.baseMp = baseMp;
	}
	
	public void setAscended(boolean ascended) {
		this.ascended = ascended;
	}
	
	public double getMaxGrowth() {
		return maxGrowth;
	}
	
	public void setBaseAp(int baseAp) {
		this.baseAp = baseAp;
	}


	public int getBaseHp() {
		return baseHp;
	}

	public void setBaseSp(int baseSp) {
		this.baseSp = baseSp;
	}
	
	public int getBaseMp() {
		return baseMp;
	}


	public void setBaseCd(int baseCd) {
		this.baseCd = baseCd;
	}

	public int getBaseAp() {
		return baseAp;
	}
	
	public void setRebirthCount(int rebirthCount) {
		this.rebirthCount = rebirthCount;
	}

	
	public int getBaseSp() {
		return baseSp;
	}
	
	/**
	 * Going from 1 to 3 rebirths adds 0.2; a lower count subtracts the same way.
	 */
	public void updateRebirthCount(int rebirthCount) {
		if (rebirthCount != this.rebirthCount) {
			growth += (rebirthCount - this.rebirthCount) * RATE_STEP_ONE;
			this.rebirthCount = rebirthCount;
		}
	}
	
	public int getBaseCd() {
		return baseCd;
	}

	public void setDragonBone(int dragonBone) {
		this.dragonBone = dragonBone;
	}
	
	public int getRebirthCount() {
		return rebirthCount;
	}
	
	public void updateDragonBone(int dragonBone) {
		if (dragonBone != this.dragonBone) {
			growth += (dragonBone - this.dragonBone) * RATE_STEP_SMALL;
			this.dragonBone = dragonBone;
		}
	}
	
	public int getDragonBone() {
		return dragonBone;
	}
	
	public void setDragonLevel(int dragonLevel) {
		this.dragonLevel = dragonLevel;
	}

	public int getDragonLevel() {
		return dragonLevel;
	}
	
	public void setCurrentHp(int currentHp) {
		this.currentHp = currentHp;
	}
	
	public double getGrowth() {
		return growth;
	}

	public void setCurrentMp(int currentMp) {
		this.currentMp = currentMp;
	}
	
	public int getCurrentHp() {
		return currentHp;
	}
	
	public void setCurrentAp(int currentAp) {
		this.currentAp = currentAp;
	}

	public int getCurrentMp() {
		return currentMp;
	}
	
	public void setCurrentSp(int currentSp) {
		this.currentSp = currentSp;
	}
	
	public int getCurrentAp() {
		return currentAp;
	}
	
	public void setCurrentCd(int currentCd) {
		this.currentCd = currentCd;
	}
	
	public int getCurrentSp() {
		return currentSp;
	}

	public void setGrowthPillUses(int usesOfGrowth) {
		this.growthPillUses = usesOfGrowth;
	}
	
	public int getCurrentCd() {
		return currentCd;
	}

	/**
	 * Each use of difference adds maxGrowth - minGrowth, so both must be set first: min 1.0, max
	 * 1.3, 0 to 1 use adds 0.3.
	 */
	public void updateGrowthPillUses(int usesOfGrowth) {
		if (usesOfGrowth != growthPillUses) {
			growth += (maxGrowth - minGrowth) * (usesOfGrowth - growthPillUses);
			growthPillUses = usesOfGrowth;
		}
	}
	
	public int getGrowthPillUses() {
		return growthPillUses;
	}
	
	public void setAscendLevel(int ascendLevel) {
		this.ascendLevel = ascendLevel;
	}
	
	public int getAscendLevel() {
		return ascendLevel;
	}
	
	/**
	 * The old level's bonus comes off before the new one goes on; 1 to 2 removes 0.1 and adds
	 * 0.15, a net 0.05.
	 */
	public void updateAscendLevel(int ascendLevel) {
		if (ascendLevel != this.ascendLevel) {
			growth = removeGrowthBonus(growth, this.ascendLevel);
			growth = applyGrowthBonus(growth, ascendLevel);
			this.ascendLevel = ascendLevel;
		}
	}
	
	public int getDragonPillUses() {
		return dragonPillUses;
	}
	
	public void setDragonPillUses(int dragonPillUses) {
		this.dragonPillUses = dragonPillUses;
	}
	
	public void updateDragonPillUses(int dragonPillUses) {
		if (dragonPillUses != this.dragonPillUses) {
			growth += (dragonPillUses - this.dragonPillUses) * RATE_STEP_TWO;
			this.dragonPillUses = dragonPillUses;
		}
	}
	
	public boolean isGrowthPill() {
		return growthPill;
	}

	public boolean isDragonPill() {
		return dragonPill;
	}
	
	public boolean isAscended() {
		return ascended;
	}

	/**
	 * Min 1.2, no growth pill, 2 rebirths, 3 bones, 1 dragon pill and ascension 2 give 1.2 + 0.2 +
	 * 0.03 + 0.02 + 0.15 = 1.6.
	 */
	public double calcGrowthRate() {
		double growth = growthPillUses > 0 ? maxGrowth : minGrowth;
		growth += rebirthCount * RATE_STEP_ONE;
		growth += dragonBone * RATE_STEP_SMALL;
		growth += dragonPillUses * RATE_STEP_TWO;
		growth = applyGrowthBonus(growth, ascendLevel);
		return growth;
	}
	
	/**
	 * The growth line shows maxGrowth once rebirthCount is positive, else minGrowth, then the
	 * running growth; stat lines show base then current.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("【" + getName() + "】");
		if (isAscended()) {
			buffer.append("\n[飞升]：" + ascendLevel);
		}
		if (isGrowthPill()) {
			buffer.append("\n[高成长丹]：" + growthPillUses);
		}
		if (isDragonPill()) {
			buffer.append("\n[龙诞丸]：" + dragonPillUses);
		}
		buffer.append("\n[转生]：" + rebirthCount);
		buffer.append("\n[龙骨]：" + dragonBone);
		buffer.append("\n[等级]：" + dragonLevel);
		buffer.append("\n[成长]：" + (rebirthCount > 0 ? maxGrowth : minGrowth)  + " --> " + growth);
		buffer.append("\n[HP 血]：" + baseHp + " --> " + currentHp);
		buffer.append("\n[MP 法]：" + baseMp + " --> " + currentMp);
		buffer.append("\n[AP 攻击力]：" + baseAp + " --> " + currentAp);
		buffer.append("\n[SP 速度]：" + baseSp + " --> " + currentSp);
		buffer.append("\n[CD 禅定]：" + baseCd + " --> " + currentCd);
		return buffer.toString();
	}
	
}
