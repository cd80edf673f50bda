package app.bid2;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * A type for reward to be given to user for interacting with rewarded ads.
 */

public final class Reward
{

    /**
     * Currency type of reward.
     */
    @NonNull
    public final String currencyType;

    /**
     * Amount of reward.
     */
    public final int amount;

    /**
     * Creates a reward object with the supplied currencyType and amount.
     *
     * @param currencyType currency type of reward
     * @param amount       amount of reward
     */
    public Reward(@NonNull final String currencyType, final int amount)
    {
        this.currencyType = currencyType;
        this.amount = amount;
    }


    @NonNull
    @Override
    public final String toString()
    {
        return "POBReward{" +
                "currencyType='" + currencyType + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }


    /**
     * Rewards are equal only when both amount and currencyType match. The class check uses exact
     * class identity.
     */
    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other != null && Reward.class == other.getClass())
        {
            Reward otherReward = (Reward) other;
            return (amount == otherReward.amount) && currencyType.equals(otherReward.currencyType);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same two fields as equals, so equal rewards hash alike.
        return Objects.hash(currencyType, amount);
    }

}
