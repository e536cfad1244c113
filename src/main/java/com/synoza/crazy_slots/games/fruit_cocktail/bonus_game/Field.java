/*
 * Moves the cursor around a ring of 26 cells, each holding a position and a symbol type, and
 * reports results to the bonus scene. Run starts stepping from the current cell. Stop sets a
 * target type and a two-second minimum, after which the first cell of that type the cursor enters
 * ends the run and calls FieldCursorStopped. The end of the cursor's blink is passed on to the
 * scene through AfterCursorBlink.
 */
package com.synoza.crazy_slots.games.fruit_cocktail.bonus_game;

import com.synoza.items.ItemsContainer;

public class Field extends ItemsContainer{
	
	/**
	 * Cells trace the border: the row at y 150 from x 0 to 210, the right column down, the row at
	 * y 6 back to x 0, then the left column up, with the last cell adjoining the first.
	 */
	private Cell[] field = {
			new Cell( 0, 150, 7),
			new Cell( 30, 150, 4),
			new Cell( 60, 150, 1),
			new Cell( 90, 150, 3),
			new Cell( 120, 150, 0),
			new Cell( 150, 150, 2),
			new Cell( 180, 150, 5),
			new Cell( 210, 150, 7),
			
			new Cell( 210, 126, 0),
			new Cell( 210, 102, 1),
			new Cell( 210, 78, 3),
			new Cell( 210, 54, 2),
			new Cell( 210, 30, 0),
			new Cell( 210, 6, 7),
			
			new Cell( 180, 6, 4),
			new Cell( 150, 6, 1),
			new Cell( 120, 6, 0),
			new Cell( 90, 6, 2),
			new Cell( 60, 6, 1),
			new Cell( 30, 6, 6),
			new Cell( 0, 6, 7),

			new Cell( 0, 30, 0),
			new Cell( 0, 54, 1),
			new Cell( 0, 78, 3),
			new Cell( 0, 102, 2),
			new Cell( 0, 126, 0)
	};
	
	/**
	 * Индекс текущей позиции.
	 */
	private int currentCell = 0;
	
	/**
	 * Update takes 700 units per second from timeDelta, so each cell lasts 50 / 700, about 0.071
	 * s.
	 */
	private final float TIME_DELTA = 50;
	/**
	 * Остаток времени до перехода к следующей клетке.
	 */
	private float timeDelta = TIME_DELTA;
	
	private boolean run = false;
	
	private int cellForStop = -1;
	
	private Cursor cursor;
	
	private float TIME_FOR_STOP = 2f;
	private float timeForStop = 0;
	
	private BonusGameScene bonusScene;

	private class Cell{
		public float x;
		public float y;
		public int type;
		
		public Cell(){
			this(0, 0, 0);
		}
		
		public Cell(float x, float y, int type){
			this.x = x;
			this.y = y;
			this.type = type;
		}
	}
	
	public Field(BonusGameScene bonusScene){
		this.bonusScene = bonusScene;
		cursor = new Cursor(this);
		AddItem(cursor);
		UpdateCursor();
	}
	
	public void AfterCursorBlink(){
		bonusScene.AfterCursorBlink();
	}
	
	public void Run(){
		run = true;
		UpdateCursor();
		// Clearing the target means a Stop from an earlier run cannot end this one.
		cellForStop = -1;
	}
	
	/**
	 * type is a cell type. The cursor keeps running at least 2 s, then halts on the next cell of
	 * that type.
	 */
	public void Stop(int type){
		cellForStop = type;
		timeForStop = TIME_FOR_STOP;
	}
	
	private void UpdateCursor(){
		Cell cell = field[currentCell];
		cursor.Show(cell.x, cell.y, cell.type);
	}
	
	public void BlinkCursor(){
		cursor.Blink();
	}
	
	public void Update(float dt){
		super.Update(dt);
		if(run){
			timeDelta -= dt * 700;
			timeForStop -= dt;
			if(timeDelta < 0){
				timeDelta += TIME_DELTA;
				currentCell++;
				if(currentCell >= field.length)
					currentCell = 0;
				UpdateCursor();
				// The target is checked only on entering a cell, so a cursor already on a matching
				// cell moves on to the next match.
				if(cellForStop >= 0 && field[currentCell].type == cellForStop && timeForStop <= 0){
					bonusScene.FieldCursorStopped();
					run = false;
				}
			}
		}
	}
	
}
