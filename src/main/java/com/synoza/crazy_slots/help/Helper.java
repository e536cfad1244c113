/*
 * Builds a five-page Help scene for a slot level. Page 1 shows level sprites with the "help1"
 * text: two different sprites in garage mode, otherwise three copies of one. Page 2 shows a
 * combination picture, page 3 the double button, page 4 a pay table of symbols against x5/x4/x3
 * counts, and page 5 the wild symbol with the symbols it does not replace. The five containers go
 * to the Help before they are filled. Symbol sprites are looked up by levelName, the sym name and
 * an index.
 */
package com.synoza.crazy_slots.help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.TextItem;
import com.synoza.resource.strings.Strings;

public class Helper {

	/**
	 * spriteNames needs at least two entries in garage mode and one otherwise. payOuts[p] holds
	 * the column for symbols[p], and its rows are read top down against the x5, x4, x3 labels.
	 */
	public static Help CreateHelp(boolean garage, String levelName, String[] spriteNames,
			String sym, int[] symbols, int[][] payOuts, int wildSymbol, int[] wildExceptions) {
		Help help=new Help();
		
		ItemsContainer page1 = new ItemsContainer();
		ItemsContainer page2 = new ItemsContainer();
		ItemsContainer page3 = new ItemsContainer();
		ItemsContainer page4 = new ItemsContainer();
		ItemsContainer page5 = new ItemsContainer();

		help.SetPages(new ItemsContainer[]{page1,page2,page3,page4,page5});
		
		if(garage){
			CreateGaragePage1(page1, levelName, spriteNames);
		}else CreateNonGaragePage1(page1, levelName, spriteNames[0]);
		
		TextItem linesText=new TextItem(Cuc.Resources().GetFont("f-normal"),1.5f);
		linesText.SetValue(Strings.Get("help2"));
		linesText.x=10;
		linesText.y=140;
		
		StaticItem comb=new StaticItem(Cuc.Resources().GetSprite("lobby", "help-comb"));
		// Subtracting half the width centres the sprite on x=180: a 100-wide sprite gets x=130.
		// Pages 2, 3 and 5 centre their sprites the same way.
		comb.x=180-comb.GetWidth()/2;
		comb.y=170;
		page2.AddItem(comb);
		page2.AddItem(linesText);
		
		TextItem doubleText=new TextItem(Cuc.Resources().GetFont("f-normal"),1.5f);
		doubleText.SetValue(Strings.Get("help3"));
		doubleText.x=10;
		doubleText.y=140;
		StaticItem doubleButton=new StaticItem(Cuc.Resources().GetSprite("lobby", "remake-button-double"));
		doubleButton.x=180-doubleButton.GetWidth()/2;
		doubleButton.y=190;
		page3.AddItem(doubleButton);
		page3.AddItem(doubleText);
		
		
		// The pay table begins at column x=35 and row y=160. Each row is 40 lower, so the labels
		// sit at 160, 120 and 80.
		float x=35;
		float y=160;
		// row labels for the pay table: x5, x4, x3
		for(int k=5;k>=3;k--){
			CenteredText line=new CenteredText(Cuc.Resources().GetFont("f-normal"));
			line.SetColor(Color.DARK_GRAY);
			line.SetText(""+"x"+k);
			page4.AddItem(line);
			line.x=15;
			line.y=y;
			y-=40;
		}
		
		
		
		// Each symbol gets a 40-wide column starting at 35, 75, 115 and so on. Its payout values
		// sit 20 to the right of the column start. y is reset to 160 so the values line up with
		// the row labels. A payOuts row longer than three entries continues below 80, where there
		// is no label.
		for(int p=0;p<symbols.length;p++){
			StaticItem s=new StaticItem(Cuc.Resources().GetSprite(levelName,sym,symbols[p]));
			page4.AddItem(s);
			s.x=x;
			s.y=190;
			
			y=160;
			for(int r=0;r<payOuts[p].length;r++){
				CenteredText line=new CenteredText(Cuc.Resources().GetFont("f-normal"));
				line.SetColor(Color.WHITE);
				line.SetText(""+payOuts[p][r]);
				page4.AddItem(line);
				line.x=x+20;
				line.y=y;
				y-=40;
			}
			x+=40;
		}
		
		StaticItem wild=new StaticItem(Cuc.Resources().GetSprite(levelName,sym,wildSymbol));
		wild.x=180-wild.GetWidth()/2;
		wild.y=183;
		System.out.println("WildSprite: "+wild);
		
		CenteredText wildtext=new CenteredText(Cuc.Resources().GetFont("f-normal"),1.5f);
		wildtext.SetColor(Color.WHITE);
		wildtext.SetText(Strings.Get("help5"));
		wildtext.x=180;
		wildtext.y=150;
		
		ItemsContainer wildgroup=new ItemsContainer();
		// The wildExceptions sprites are laid out left to right with a 20 gap. x ends as the total width
		// plus one trailing gap, so (x-20)/2 centres the group. Two 50-wide sprites give x=140 and
		// a group x of 120. With an empty wildExceptions the group x is 190.
		x=0;
		
		for(int p=0;p<wildExceptions.length;p++){
			StaticItem s=new StaticItem(Cuc.Resources().GetSprite(levelName,sym,wildExceptions[p]));
			wildgroup.AddItem(s);
			s.x=x;
			x+=s.GetWidth()+20;
		}
		wildgroup.x=180-(x-20)/2;
		wildgroup.y=70;
		
		
		page5.AddItem(wild);
		page5.AddItem(wildtext);
		page5.AddItem(wildgroup);
		return help;
	}




	/**
	 * Places three copies of one sprite at x 50, 160 and 270 on row 190, above the help text.
	 */
	private static void CreateNonGaragePage1(ItemsContainer out, String levelName,String spriteName) {
		Sprite s=Cuc.Resources().GetSprite(levelName,spriteName);
		
		TextItem text=new TextItem(Cuc.Resources().GetFont("f-normal"),1.5f);
		text.SetValue(Strings.Get("help1"));
		text.x=10;
		text.y=150;
		
		StaticItem s1=new StaticItem(s);
		StaticItem s2=new StaticItem(s);
		StaticItem s3=new StaticItem(s);
		
		s3.y=190;
		s2.y=190;
		s1.y=190;
		s1.x=50;
		s2.x=160;
		s3.x=270;
		out.AddItem(s1);
		out.AddItem(s2);
		out.AddItem(s3);
		out.AddItem(text);
	}
	
	/**
	 * Places spriteName[0] at x=80 and spriteName[1] at x=240 on row 190, above the help text.
	 */
	private static void CreateGaragePage1(ItemsContainer out, String levelName,String spriteName[]) {
		Sprite s=Cuc.Resources().GetSprite(levelName,spriteName[0]);
		Sprite s0=Cuc.Resources().GetSprite(levelName,spriteName[1]);
		
		TextItem text=new TextItem(Cuc.Resources().GetFont("f-normal"),1.5f);
		text.SetValue(Strings.Get("help1"));
		text.x=10;
		text.y=150;
		
		StaticItem s1=new StaticItem(s);
		StaticItem s2=new StaticItem(s0);
		
		s2.y=190;
		s1.y=190;
		s1.x=80;
		s2.x=240;
		out.AddItem(s1);
		out.AddItem(s2);
		out.AddItem(text);
	}

}
