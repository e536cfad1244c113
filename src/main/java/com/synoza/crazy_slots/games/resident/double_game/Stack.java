/*
 * Holds one shared, static 52-card deck used to deal the double game with a preset outcome.
 * RandomizeCards shuffles it, moves a card ranked 3 through King to position 0, then draws tie,
 * win or loss at random and swaps a matching card into position 1. GetNextRandomCard then deals
 * positions 0, 1, 2 and on in order. Callers must therefore shuffle first and take the face card
 * before the player card, as DoubleGameScene does. Compare ranks cards by id modulo 13 and ignores
 * suit.
 */
package com.synoza.crazy_slots.games.resident.double_game;

import java.util.Random;

public class Stack
{
    private static final int CARDS_NUM = 52; //standard card stack

    /**
     * Cards per suit; id % CARDS_OFFSET gives the rank index, 0 for a 2 up to 12 for an Ace.
     */
    private static final int CARDS_OFFSET = 13;

    /**
     * Ids run suit by suit, 13 per suit, e.g. HEARTS_5 = 25 + 4 = 29 and 29 % 13 = 3, the same
     * rank index as CLUBS_5.
     */
    public static final int CLUBS_2 = 0;
    public static final int CLUBS_3 = 1;
    public static final int CLUBS_4 = 2;
    public static final int CLUBS_5 = 3;
    public static final int CLUBS_6 = 4;
    public static final int CLUBS_7 = 5;
    public static final int CLUBS_8 = 6;
    public static final int CLUBS_9 = 7;
    public static final int CLUBS_10 = 8;
    public static final int CLUBS_J = 9;
    public static final int CLUBS_Q = 10;
    public static final int CLUBS_K = 11;
    public static final int CLUBS_A = 12;

    public static final int DIAMONDS_2 = CLUBS_A + 1;
    public static final int DIAMONDS_3 = CLUBS_A + 2;
    public static final int DIAMONDS_4 = CLUBS_A + 3;
    public static final int DIAMONDS_5 = CLUBS_A + 4;
    public static final int DIAMONDS_6 = CLUBS_A + 5;
    public static final int DIAMONDS_7 = CLUBS_A + 6;
    public static final int DIAMONDS_8 = CLUBS_A + 7;
    public static final int DIAMONDS_9 = CLUBS_A + 8;
    public static final int DIAMONDS_10 = CLUBS_A + 9;
    public static final int DIAMONDS_J = CLUBS_A + 10;
    public static final int DIAMONDS_Q = CLUBS_A + 11;
    public static final int DIAMONDS_K = CLUBS_A + 12;
    public static final int DIAMONDS_A = CLUBS_A + 13;

    public static final int HEARTS_2 = DIAMONDS_A + 1;
    public static final int HEARTS_3 = DIAMONDS_A + 2;
    public static final int HEARTS_4 = DIAMONDS_A + 3;
    public static final int HEARTS_5 = DIAMONDS_A + 4;
    public static final int HEARTS_6 = DIAMONDS_A + 5;
    public static final int HEARTS_7 = DIAMONDS_A + 6;
    public static final int HEARTS_8 = DIAMONDS_A + 7;
    public static final int HEARTS_9 = DIAMONDS_A + 8;
    public static final int HEARTS_10 = DIAMONDS_A + 9;
    public static final int HEARTS_J = DIAMONDS_A + 10;
    public static final int HEARTS_Q = DIAMONDS_A + 11;
    public static final int HEARTS_K = DIAMONDS_A + 12;
    public static final int HEARTS_A = DIAMONDS_A + 13;

    public static final int SPADES_2 = HEARTS_A + 1;
    public static final int SPADES_3 = HEARTS_A + 2;
    public static final int SPADES_4 = HEARTS_A + 3;
    public static final int SPADES_5 = HEARTS_A + 4;
    public static final int SPADES_6 = HEARTS_A + 5;
    public static final int SPADES_7 = HEARTS_A + 6;
    public static final int SPADES_8 = HEARTS_A + 7;
    public static final int SPADES_9 = HEARTS_A + 8;
    public static final int SPADES_10 = HEARTS_A + 9;
    public static final int SPADES_J = HEARTS_A + 10;
    public static final int SPADES_Q = HEARTS_A + 11;
    public static final int SPADES_K = HEARTS_A + 12;
    public static final int SPADES_A = HEARTS_A + 13;

    /**
     * Deck order after the last shuffle; currentRandomCard is the index of the next card
     * GetNextRandomCard returns.
     */
    private static int[] cards = new int[CARDS_NUM];
    private static int currentRandomCard = 0;

    public static void RandomizeCards()
    {
        currentRandomCard = 0;

        for(int i = 0; i < CARDS_NUM; i++)
        {
            cards[i] = i;
        }

        Random rand = new Random();
        // Fisher–Yates shuffle: each position from the end swaps with a random index at or below
        // it.
        for (int i = cards.length - 1; i >= 1; i--)
        {
            int index = rand.nextInt(i + 1);
            // Simple swap
            int a = cards[index];
            cards[index] = cards[i];
            cards[i] = a;
        }

        ProcessFirstCard(); //generate first card (from deck)
        FindPickCard(); //generate second card (from deck)
    }

    private static void ProcessFirstCard()
    {
        Random rand = new Random();

        // (id + 1) % 13 == 0 catches rank 12 (Ace, e.g. 38) and id % 13 == 0 catches rank 0 (a 2,
        // e.g. 26). The face card ends up ranked 1 to 11, so lower, equal and higher cards all
        // remain among the other 51 for SetPlayerCard.
        while((cards[0] + 1) % CARDS_OFFSET == 0 || cards[0] % CARDS_OFFSET == 0) //if is 2 or Ace (under risk)
        {
            int index = rand.nextInt(cards.length - 1);

            int a = cards[0];
            cards[0] = cards[index];
            cards[index] = a;
        }
    }

    private static void FindPickCard()
    {
        Random rand = new Random();
        double value = rand.nextDouble();

        // nextDouble is in [0, 1): up to 0.1 gives a tie (about 10%), above 0.1 up to 0.5 gives a
        // win (about 40%), and the rest gives a loss (about 50%).
        if(value <= 0.1) //tie
        {
            SetPlayerCard(0);
            return;
        }

        if(value <= 0.5) //win
        {
            // -1 means the face card ranks lower, which DoubleGameScene treats as the player's
            // win.
            SetPlayerCard(-1);
            return;
        }

        //lose
        SetPlayerCard(1);
    }

    /**
     * Scans from position 1 for the first card whose Compare against the face card equals
     * boundCompare and swaps it into position 1. Since the face card ranks 3 through King, a match
     * exists for -1, 0 and 1.
     */
    private static void SetPlayerCard(int boundCompare)
    {
        for(int i = 1; i < cards.length; i ++)
        {
            int compare = Compare(cards[0], cards[i]);
            if(compare == boundCompare)
            {
                int a = cards[1];
                cards[1] = cards[i];
                cards[i] = a;
                break;
            }
        }
    }

    /**
     * Returns the arranged player card without advancing the deal.
     */
    public static int GetPlayerCard()
    {
        return cards[1];
    }

    /**
     * Returns -1 once all 52 cards have been dealt; DoubleGameScene deals five per shuffle.
     */
    public static int GetNextRandomCard()
    {
        if(currentRandomCard < cards.length)
        {
            int next = cards[currentRandomCard];
            currentRandomCard++;
            return next;
        }
        return -1;
    }

    /**
     * Returns -1, 0 or 1 by rank alone, e.g. Compare(7, 25) compares 7 with 12 and returns -1,
     * while Compare(7, 20) compares 7 with 7 and returns 0.
     */
    public static int Compare(int card_0, int card_1)
    {
        int rank_0 = card_0 % CARDS_OFFSET;
        int rank_1 = card_1 % CARDS_OFFSET;

        if(rank_0 < rank_1)
            return -1;

        if(rank_0 > rank_1)
            return 1;

        return 0;
    }
}
