/*
 * Holds one shared 52-card deck in static state and arranges each round's deal. RandomizeCards
 * shuffles, moves a card that is neither a two nor an ace to index 0 as the dealer card, then
 * swaps into index 1 a card whose comparison with it gives a randomly chosen result.
 * GetNextRandomCard hands out cards in order from index 0. Compare ranks cards by face only.
 */
package com.synoza.crazy_slots.games.fairy_land.double_game;

import java.util.Random;

public class Stack {

  /**
   * Cards run clubs, diamonds, hearts, spades, each from two to ace, so value % 13 gives the face
   * from 0 (two) to 12 (ace).
   */
  final public static int CLUBS_2     = 0;
  final public static int CLUBS_3     = 1;
  final public static int CLUBS_4     = 2;
  final public static int CLUBS_5     = 3;
  final public static int CLUBS_6     = 4;
  final public static int CLUBS_7     = 5;
  final public static int CLUBS_8     = 6;
  final public static int CLUBS_9     = 7;
  final public static int CLUBS_10    = 8;
  final public static int CLUBS_J     = 9;
  final public static int CLUBS_Q     = 10;
  final public static int CLUBS_K     = 11;
  final public static int CLUBS_A     = 12;
  final public static int DIAMONDS_2  = 13;
  final public static int DIAMONDS_3  = 14;
  final public static int DIAMONDS_4  = 15;
  final public static int DIAMONDS_5  = 16;
  final public static int DIAMONDS_6  = 17;
  final public static int DIAMONDS_7  = 18;
  final public static int DIAMONDS_8  = 19;
  final public static int DIAMONDS_9  = 20;
  final public static int DIAMONDS_10 = 21;
  final public static int DIAMONDS_J  = 22;
  final public static int DIAMONDS_Q  = 23;
  final public static int DIAMONDS_K  = 24;
  final public static int DIAMONDS_A  = 25;
  final public static int HEARTS_2    = 26;
  final public static int HEARTS_3    = 27;
  final public static int HEARTS_4    = 28;
  final public static int HEARTS_5    = 29;
  final public static int HEARTS_6    = 30;
  final public static int HEARTS_7    = 31;
  final public static int HEARTS_8    = 32;
  final public static int HEARTS_9    = 33;
  final public static int HEARTS_10   = 34;
  final public static int HEARTS_J    = 35;
  final public static int HEARTS_Q    = 36;
  final public static int HEARTS_K    = 37;
  final public static int HEARTS_A    = 38;
  final public static int SPADES_2    = 39;
  final public static int SPADES_3    = 40;
  final public static int SPADES_4    = 41;
  final public static int SPADES_5    = 42;
  final public static int SPADES_6    = 43;
  final public static int SPADES_7    = 44;
  final public static int SPADES_8    = 45;
  final public static int SPADES_9    = 46;
  final public static int SPADES_10   = 47;
  final public static int SPADES_J    = 48;
  final public static int SPADES_Q    = 49;
  final public static int SPADES_K    = 50;
  final public static int SPADES_A    = 51;

  final private static int   CARDS_NUM     = 52;
  final private static int   CARDS_OFFSET  = 13;
  private static int []      cards = new int[CARDS_NUM];
  private static int         currentRandomCard = 0;

  public static void RandomizeCards() {
    currentRandomCard = 0;
    // Resets to identity order, then a Fisher–Yates shuffle swaps each position with a random one
    // at or below it.
    for (int i = 0; i < CARDS_NUM; i++) cards[i] = i;
    Random rnd = new Random();
    for (int i = CARDS_NUM - 1; i >= 1; i--) {
      int index = rnd.nextInt(i + 1);
      int c = cards[index];
      cards[index] = cards[i];
      cards[i] = c;
    }
    ProcessFirstCard();
    FindPickCard();
  }
  
  private static void ProcessFirstCard() {
    Random rnd = new Random();
    // A dealer face of 12 (ace) or 0 (two) is swapped with a random card from indices 0 to 50
    // until the face lies in 1..11, so both a lower and a higher card exist.
    while ((cards[0] + 1) % CARDS_OFFSET == 0 || cards[0] % CARDS_OFFSET   == 0) {
      int index = rnd.nextInt(cards.length - 1);
      int c = cards[0];
      cards[0] = cards[index];
      cards[index] = c;
    }
  }

  private static void FindPickCard() {
    double rand = new Random().nextDouble();
    // About 10% tie, 40% player card higher (a player win), 50% lower; e.g. rand 0.3 asks for -1,
    // a higher player card.
    if        (rand <= 0.1) {
      SetPlayerCard(0);
    } else if (rand <= 0.5) {
      SetPlayerCard(-1);
    } else {
      SetPlayerCard(1);
    }
  }

  private static void SetPlayerCard(int wantedResult) {
    for (int i = 1; i < cards.length; i++) {
      // The first match is swapped into index 1; a match always exists, since the dealer's face is
      // 1..11 and three other suits share it.
      if (Compare(cards[0], cards[i]) == wantedResult) {
        int c = cards[1];
        cards[1] = cards[i];
        cards[i] = c;
        break;
      }
    }
  }

  public static int GetPlayerCard() {
    return cards[1];
  }

  public static int GetNextRandomCard() {
    // Returns -1 once all 52 cards have been drawn.
    if (currentRandomCard < cards.length) {
      int card = cards[currentRandomCard];
      currentRandomCard++;
      return card;
    } else {
      return -1;
    }
  }

  public static int Compare(int card1, int card2) { 
    // Suit is ignored: 16 (face 3) against 41 (face 2) gives 1.
    int face1 = card1 % CARDS_OFFSET;
    int face2 = card2 % CARDS_OFFSET;
    if (face1 < face2) {
      return -1;
    } else if (face1 > face2) {
      return 1;
    } else {
      return 0;
    }
  }

}
