/*
 * A help scene that shows a pager of content pages with three buttons: previous and next turn the
 * pager, and exit calls Cuc.GetScreens().Back(true). The buttons sit side by side in the order
 * previous, exit, next. Callers fill the pager through SetPages, which opens the first page, and
 * can empty it with ClearPages.
 */
package com.synoza.crazy_slots.help;

import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.Pager;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class Help extends Scene{
	private Pager pages=new Pager();

	private ClickableItem prevButton=new ClickableItem(Cuc.Resources().GetSprite("lobby", "remake-help-prev-button"), new ItemCallback() {
		@Override
		public void Event(long arg) {
			pages.PrevPage();
		}
	}); 
	private ClickableItem nextButton=new ClickableItem(Cuc.Resources().GetSprite("lobby", "remake-help-next-button"), new ItemCallback() {
		@Override
		public void Event(long arg) {
			pages.NextPage();
		}
	}); 
	private ClickableItem exitButton=new ClickableItem(Cuc.Resources().GetSprite("lobby", "remake-button-exit"), new ItemCallback() {
		@Override
		public void Event(long arg) {
			Cuc.GetScreens().Back(true);
		}
	});
	private StaticItem back=RH.NewStatic("help-back");
	
	public Help(){
		AddItem(back);
		AddItem(pages);
		AddItem(prevButton);
		AddItem(nextButton);
		AddItem(exitButton);
		
		// prevButton keeps its default x. Each following button starts where the one before it
		// ends: with prev at 0 and 60 wide, and exit 80 wide, exit.x is 60 and next.x is 140.
		exitButton.x=prevButton.x+prevButton.GetWidth();
		nextButton.x=exitButton.x+exitButton.GetWidth();
	}

	public void ClearPages() {
		pages.ClearItems();
	}
	
	/**
	 * Pages are appended to whatever the pager already holds, and GoToPage(0) then shows the first
	 * one.
	 */
	public void SetPages(ItemsContainer []items){
		for(ItemsContainer i : items){
			pages.AddPage(i);
		}
		pages.GoToPage(0);
	}
}
