/*
 * Counts of one- to five-star ratings for a product, with statistics derived from them. Each
 * derived method calls sumRatings first and returns 0 when there are no ratings, which avoids
 * dividing by zero; otherwise it divides by the total as a float.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class CommentSumaryEntity implements Serializable {

    public String id;

    public String productId;//产品id

    public int score1;//一星数量

    public int score2;//二星数量

    public int score3;//三星数量

    public int score4;//四星数量

    public int score5;//五星数量

    /**
     * Total number of ratings, computed with int addition, so an extremely large sum can wrap
     * around.
     */
    public int sumRatings() {
        return this.score1 + this.score2 + this.score3 + this.score4 + this.score5;
    }

    /**
     * Weighted mean of the star values. Example: score5 = 3 and score1 = 1 give (1 + 15) / 4 =
     * 4.0.
     */
    public float averageScore() {

        if (this.sumRatings() == 0) {
            return 0;
        }
        return (this.score1 + this.score2 * 2 + this.score3 * 3 + this.score4 * 4 + this.score5 * 5) / (float) this.sumRatings();
    }

    //平均分向下取整到0.5的倍数
    public float averageScorev2() {
        // Computes the same weighted mean as averageScore, then snaps it down through the chain
        // below. Example: counts 0,0,1,2,0 give (3 + 8) / 3 ≈ 3.67, which lands in the 3.5 branch.
        float rateTemp = 0;
        if (this.sumRatings() == 0) {
            return 0f;
        }
        rateTemp = (this.score1 + this.score2 * 2 + this.score3 * 3 + this.score4 * 4 + this.score5 * 5) / (float) this.sumRatings();

        if (rateTemp >= 5) {
            return 5;
        } else if (4.5 <= rateTemp && rateTemp < 5) {
            return 4.5f;
        } else if (4.0 <= rateTemp && rateTemp < 4.5) {
            return 4.0f;
        } else if (3.5 <= rateTemp && rateTemp < 4) {
            return 3.5f;
        } else if (3 <= rateTemp && rateTemp < 3.5) {
            return 3f;
        } else if (2.5 <= rateTemp && rateTemp < 3) {
            return 2.5f;
        } else if (2 <= rateTemp && rateTemp < 2.5) {
            return 2f;
        } else if (1.5 <= rateTemp && rateTemp < 2) {
            return 1.5f;
        } else if (1 <= rateTemp && rateTemp < 2) {
            return 1f;
        } else if (0.5 <= rateTemp && rateTemp < 1) {
            return 0.5f;
        } else {
            return 0;
        }
    }

    /**
     * Share of one-star ratings as a fraction from 0 to 1, not a percentage; the other scoreNRate
     * methods follow the same pattern. Example: 2 of 8 ratings gives 0.25.
     */
    public float score1Rate() {
        if (this.sumRatings() == 0) {
            return 0f;
        }
        return (float) score1 / (float) this.sumRatings();
    }

    public float score2Rate() {
        if (this.sumRatings() == 0) {
            return 0f;
        }
        return (float) score2 / (float) this.sumRatings();
    }

    public float score3Rate() {
        if (this.sumRatings() == 0) {
            return 0f;
        }
        return (float) score3 / (float) this.sumRatings();
    }

    public float score4Rate() {
        if (this.sumRatings() == 0) {
            return 0f;
        }
        return (float) score4 / (float) this.sumRatings();
    }

    public float score5Rate() {
        if (this.sumRatings() == 0) {
            return 0f;
        }
        return (float) score5 / (float) this.sumRatings();
    }
}
