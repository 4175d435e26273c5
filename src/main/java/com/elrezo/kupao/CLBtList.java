/*
 * Manages a strip or grid of tappable slots inside a viewport rectangle (edgBlock: x, y, width,
 * height) and turns touch input into a selected item index. Two center types scroll item by item
 * along one axis and track pageStartIndex; two map types page by whole viewport widths or heights
 * and track pageIndex. A touch runs pointPressed, then pointMove, which shifts offsetX or offsetY
 * with some overscroll, then pointReleased, which snaps the offset and returns the tapped item
 * index or -1. getPaintItems turns the shared offset and index state into slot rectangles, and
 * paint draws them with a scroll or page indicator.
 */
package com.elrezo.kupao;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CLBtList
{

	public static final int TYPE_LIST_HCENTER = 0;
	public static final int TYPE_LIST_VCENTER = 1;
	public static final int TYPE_LIST_H_MAP = 2;
	public static final int TYPE_LIST_V_MAP = 3;
	/**
	 * Distance in pixels from one slot to the next, across and down.
	 */
	private int spaceW = 60;
	private int spaceH = 60;
	/**
	 * Width and height of each slot, used for both drawing and hit-testing.
	 */
	private int pointW = 60;
	private int pointH = 60;
	
	/**
	 * Selected slot within the visible window or page; getIndex adds it to the window or page
	 * start.
	 */
	private int screenIndex;
	/**
	 * Item shown first in the window, used by the center types.
	 */
	private int pageStartIndex;
	private int btItemAllSize;
	/**
	 * Viewport as x, y, width, height; paint clips to it, and a press only counts if it starts
	 * inside it.
	 */
	public short[] edgBlock;
	
	/**
	 * Change in position since the previous move event.
	 */
	private int moveDis;
	/**
	 * Scroll offset in pixels; it goes negative as content moves left or up, and 0 shows the first
	 * item.
	 */
	private int offsetX;
	private int offsetY;
	public int pageNum = 1;
	public int pageIndex = 0;
	/**
	 * Index 0 is the track or inactive page dot, and index 1 is the cursor or current page dot.
	 */
	private Image[] imgBar = null;
	
	public String[] strBtNames = null;
	
	public int listType;
	/**
	 * Screen position of the first slot of the window or page.
	 */
	private int startX;
	private int startY;
	/**
	 * Items on the last page, or 0 when the last page is full.
	 */
	private int endPageItemNum;
	private int onePageNum; // 一页展示的个数
	private int rowNum;
	private int colNum;
	/**
	 * Where the current press began, used for tap and swipe thresholds.
	 */
	private int curPressX;
	private int curPressY;
	/**
	 * Position at the previous move event, so each move adds only its own change.
	 */
	private int curPreMoveX;
	private int curPreMoveY;
	private boolean isInBlockPressed = false;

	/**
	 * Private, so instances come only from initBtList.
	 */
	private CLBtList()
	{
	}

	/**
	 * setType must run before setRowCol, because setRowCol reshapes rows and columns by listType.
	 * btItemAllSize must also be set first, because the map types compute their page count there.
	 */
	public static CLBtList initBtList(int _type, short[] _edgBlock, int allSize, int _rowNum, int _colNum)
	{
		CLBtList btlist = new CLBtList();
		btlist.setType(_type);
		btlist.screenIndex = 0;
		btlist.pageStartIndex = 0;
		btlist.setBlockEdg(_edgBlock);
		btlist.btItemAllSize = allSize;
		btlist.setRowCol(_rowNum, _colNum);
		tiaotaio.luolikuaipaoMove();
		DebugCode.logic3();
		return btlist;
	}

	/**
	 * Resets the scroll state and recomputes the pages. Example: 10 items at 4 per page gives
	 * pageNum 3 and endPageItemNum 2; 8 items gives pageNum 2 and endPageItemNum 0. _onePageNum
	 * must be positive, since zero throws ArithmeticException in the division.
	 */
	public void resetList(int allSize, int _onePageNum, String[] names)
	{
		screenIndex = 0;
		pageStartIndex = 0;
		tiaotaio.luolikuaipaoMove();
		offsetX = 0;
		offsetY = 0;
		moveDis = 0;
		btItemAllSize = allSize;
		onePageNum = _onePageNum;
		pageNum = btItemAllSize / onePageNum;
		pageNum = ((btItemAllSize % onePageNum) == 0) ? pageNum : pageNum + 1;
		endPageItemNum = btItemAllSize % onePageNum;
		pageIndex = 0;

		this.setNames(names);
	}

	public void setBlockEdg(short[] _edgBlock)
	{
		edgBlock = _edgBlock;
		tiaotaio.luolikuaipaoMove();
	}

	public short[] getBlockEdg()
	{
		return edgBlock;
	}

	public void setNames(String[] names)
	{
		strBtNames = names;
	}

	public void setProgressBar(Image[] _imgBar)
	{
		imgBar = _imgBar;
	}

	public void setType(int _type)
	{
		tiaotaio.luolikuaipaoMove();
		listType = _type;
	}

	/**
	 * The page size is rows times columns. A center type then flattens it into one column
	 * (vertical) or one row (horizontal), while the map types keep the grid and derive pageNum and
	 * endPageItemNum from it.
	 */
	private void setRowCol(int _rowNum, int _colNum)
	{
		tiaotaio.luolikuaipaoMove();
		pageIndex = 0;
		rowNum = _rowNum;
		colNum = _colNum;
		onePageNum = colNum * rowNum;
		switch (listType)
		{
		case TYPE_LIST_VCENTER:
			rowNum = onePageNum;
			colNum = 1;
			break;
		case TYPE_LIST_HCENTER:
			rowNum = 1;
			colNum = onePageNum;
			break;
		case TYPE_LIST_H_MAP:
		case TYPE_LIST_V_MAP:
			pageNum = btItemAllSize / onePageNum;
			pageNum = ((btItemAllSize % onePageNum) == 0) ? pageNum : pageNum + 1;
			endPageItemNum = btItemAllSize % onePageNum;
			break;

		}
	}

	public void setFistItemPosition(int _startX, int _startY)
	{
		tiaotaio.luolikuaipaoMove();
		startX = _startX;
		startY = _startY;
	}

	public void setItemSpace(int _spaceW, int _spaceH)
	{
		tiaotaio.luolikuaipaoMove();
		spaceW = _spaceW;
		spaceH = _spaceH;
	}

	public void setPointRect(int _pointW, int _pointH)
	{
		paopao.luolikuaipaoStand();
		pointW = _pointW;
		pointH = _pointH;
	}

	public void setScreenIndex(int _index)
	{
		paopao.luolikuaipaoStand();
		screenIndex = _index;
	}

	public int getScreenIndex()
	{
		paopao.luolikuaipaoStand();
		return screenIndex;
	}

	/**
	 * The center types move the window so that _index is the first shown item, with screenIndex 0.
	 * The map types split _index into a page and a slot. Example: 4 per page, index 6 gives
	 * pageIndex 1 and screenIndex 2, with the offset one viewport width back.
	 */
	public void setIndex(int _index)
	{
		paopao.luolikuaipaoStand();
		switch (listType)
		{
		case TYPE_LIST_HCENTER:
		case TYPE_LIST_VCENTER:
			pageStartIndex = _index;
			screenIndex = 0;
			// Near the end the window is pinned so a full page stays visible and the overflow goes
			// into screenIndex. Example: 10 items, 4 per page, index 8 gives pageStartIndex 6 and
			// screenIndex 2, so getIndex() still returns 8. A list shorter than a page starts at 0.
			if ((pageStartIndex + onePageNum) > btItemAllSize)
			{
				pageStartIndex = Math.max(0, btItemAllSize - onePageNum);
				screenIndex = _index - pageStartIndex;
			}

			offsetY = pageStartIndex * spaceH * (-1);
			offsetX = pageStartIndex * spaceW * (-1);
			break;
		case TYPE_LIST_H_MAP:
			pageIndex = _index / onePageNum;
			screenIndex = _index % onePageNum;
			offsetX = pageIndex * edgBlock[2] * (-1);
			break;
		case TYPE_LIST_V_MAP:
			pageIndex = _index / onePageNum;
			screenIndex = _index % onePageNum;
			offsetY = pageIndex * edgBlock[3] * (-1);
			break;
		}
	}

	/**
	 * The center types move pageStartIndex and the map types move pageIndex, so only one of the
	 * two start terms changes with the scroll.
	 */
	public int getIndex()
	{
		paopao.luolikuaipaoStand();
		return pageIndex * onePageNum + pageStartIndex + screenIndex;
	}

	public int getSize()
	{
		paopao.luolikuaipaoStand();
		return btItemAllSize;
	}

	/**
	 * Records the press origin. Later moves and the release are ignored unless the press began
	 * inside edgBlock.
	 */
	public void pointPressed(int x, int y)
	{
		paopao.luolikuaipaoStand();
		isInBlockPressed = true;
		if (!Tools.isPointInRect_XYWH(x, y, edgBlock))
		{
			isInBlockPressed = false;
		}
		curPressX = x;
		curPressY = y;
		curPreMoveX = x;
		curPreMoveY = y;
	}
	
	public void pointMove(int x, int y)
	{
		paopao.luolikuaipaoStand();
		// Each branch ignores moves until the finger has travelled more than 10 pixels from the
		// press, and lists that fit in one page never scroll.
		if (isInBlockPressed)
		{
			switch (listType)
			{
			case TYPE_LIST_HCENTER:
				if ((Math.abs(x - curPressX) > 10) && (btItemAllSize > onePageNum))
				{
					moveDis = x - curPreMoveX;
					curPreMoveX = x;
					offsetX += moveDis;
					// Overscroll reaches half the viewport size past either end. Example: 10
					// items, 4 per page, spaceW 60 and width 240 gives endOff -360, so offsetX
					// stays within -480 to 120.
					if (offsetX > (edgBlock[2] / 2))
					{
						offsetX = edgBlock[2] / 2;
					}
					int endOff = (btItemAllSize - onePageNum) * spaceW * (-1);
					if (offsetX < endOff - (edgBlock[2] / 2))
					{
						offsetX = endOff - (edgBlock[2] / 2);
					}
					// Integer division truncates toward zero. When dragging left, the index moves
					// one more item, so an offset of -130 gives -2, then -3, which becomes window
					// start 3. Positive overscroll maps to 0.
					pageStartIndex = offsetX / spaceW;
					if (x < curPressX)
					{
						pageStartIndex--;
						if (pageStartIndex <= ((btItemAllSize - onePageNum) * (-1)))
						{
							pageStartIndex = (btItemAllSize - onePageNum) * (-1);
						}
					}
					pageStartIndex = (pageStartIndex <= 0) ? Math.abs(pageStartIndex) : 0;
				}
				break;
			case TYPE_LIST_VCENTER:
				if ((Math.abs(y - curPressY) > 10) && (btItemAllSize > onePageNum))
				{
					moveDis = y - curPreMoveY;
					curPreMoveY = y;
					offsetY += moveDis;
					if (offsetY > (edgBlock[3] / 2))
					{
						offsetY = edgBlock[3] / 2;
					}
					int endOff = (btItemAllSize - onePageNum) * spaceH * (-1);
					if (offsetY < endOff - (edgBlock[3] / 2))
					{
						offsetY = endOff - (edgBlock[3] / 2);
					}
					pageStartIndex = offsetY / spaceH;
					pageStartIndex = (pageStartIndex <= 0) ? Math.abs(pageStartIndex) : 0;
				}
				break;
			case TYPE_LIST_H_MAP:
				if ((Math.abs(x - curPressX) > 10) && (btItemAllSize > onePageNum))
				{
					moveDis = x - curPreMoveX;
					curPreMoveX = x;
					offsetX += moveDis;
					if (offsetX > (edgBlock[2] / 2))
					{
						offsetX = edgBlock[2] / 2;
					}
					// A map list scrolls by whole viewport widths, so the last page sits at
					// -(pageNum - 1) * width.
					int endOff = ((pageNum - 1) * edgBlock[2]) * (-1);
					if (offsetX < endOff - (edgBlock[2] / 2))
					{
						offsetX = endOff - (edgBlock[2] / 2);
					}
				}
				break;
			case TYPE_LIST_V_MAP:
				if ((Math.abs(y - curPressY) > 10) && (btItemAllSize > onePageNum))
				{
					moveDis = y - curPreMoveY;
					curPreMoveY = y;
					offsetY += moveDis;
					if (offsetY > (edgBlock[3] / 2))
					{
						offsetY = edgBlock[3] / 2;
					}
					int endOff = ((pageNum - 1) * edgBlock[3]) * (-1);
					if (offsetY < endOff - (edgBlock[3] / 2))
					{
						offsetY = endOff - (edgBlock[3] / 2);
					}
				}
				break;
			}
		}
	}

	/**
	 * Returns the absolute index of the tapped slot. It returns -1 when the press began outside
	 * edgBlock, when the gesture was a drag, or when no slot was hit.
	 */
	public int pointReleased(int x, int y)
	{
		if (!isInBlockPressed)
		{
			return -1;
		}
		switch (listType)
		{
		case TYPE_LIST_HCENTER:
			if (btItemAllSize > onePageNum)
			{
				// Snaps to an item edge. Overscroll returns to the nearest end; a left drag rounds
				// further left, so -130 becomes -180, and a right drag rounds toward zero, so -130
				// becomes -120.
				int endOff = (btItemAllSize - onePageNum) * spaceW * (-1);
				if (offsetX > 0)
				{
					offsetX = 0;
					pageStartIndex = 0;
				}
				else if (offsetX < endOff)
				{
					offsetX = endOff;
				}
				else
				{
					if (x < curPressX)
					{
						offsetX = (offsetX / spaceW - 1) * spaceW;
						if (offsetX < endOff)
						{
							offsetX = endOff;
						}
					}
					else
					{
						offsetX = (offsetX / spaceW) * spaceW;
					}
				}
				pageStartIndex = Math.abs(offsetX / spaceW);
			}
			// A tap moves less than 10 pixels. Slots are tested at their on-screen positions
			// relative to the window, not at scrolled content positions, and only as many as there
			// are items from pageStartIndex on.
			if (Math.abs(x - curPressX) < 10)
			{
				for (int i = 0; (i < onePageNum) && (i < (btItemAllSize - pageStartIndex)); i++)
				{
					if (Tools.isPointInRect_XYWH(x, y, new short[] { (short) (startX + (spaceW * i)), (short) startY, (short) pointW, (short) pointH }) == true)
					{
						setScreenIndex(i);
						return getIndex();
					}
				}
			}
			break;
		case TYPE_LIST_VCENTER:
			if (btItemAllSize > onePageNum)
			{
				int endOff = (btItemAllSize - onePageNum) * spaceH * (-1);
				if (offsetY > 0)
				{
					offsetY = 0;
				}
				else if (offsetY < endOff)
				{
					offsetY = endOff;
				}
				else
				{
					offsetY = (offsetY / spaceH) * spaceH;
				}
				pageStartIndex = Math.abs(offsetY / spaceH);
			}
			if (Math.abs(y - curPressY) < 10)
			{
				for (int i = 0; (i < onePageNum) && (i < (btItemAllSize - pageStartIndex)); i++)
				{
					if (Tools.isPointInRect_XYWH(x, y, new short[] { (short) startX, (short) (startY + (spaceH * i)), (short) pointW, (short) pointH }) == true)
					{
						setScreenIndex(i);
						return getIndex();
					}
				}
			}
			break;
		case TYPE_LIST_H_MAP:
			// A swipe of 10 pixels or more turns one page, clamped to the first or last page.
			if (x - curPressX >= 10)
			{
				pageIndex--;
				pageIndex = (pageIndex < 0) ? 0 : pageIndex;
			}
			else if (x - curPressX < (-10))
			{
				pageIndex++;
				pageIndex = (pageIndex > (pageNum - 1)) ? (pageNum - 1) : pageIndex;
				// Landing on a shorter last page pulls the selected slot back within that page's
				// item count. A full last page (endPageItemNum 0) keeps the slot.
				if ((pageIndex == (pageNum - 1)) && (endPageItemNum > 0) && (getScreenIndex() >= endPageItemNum))
				{
					setScreenIndex(endPageItemNum - 1);
				}
			}
			offsetX = pageIndex * edgBlock[2] * (-1);
			if (Math.abs(x - curPressX) < 10)
			{
				// Slot i sits at column i % colNum and row i / colNum; with 3 columns, slot 4 is
				// at column 1, row 1.
				for (int i = 0; (i < onePageNum) && ((pageIndex * onePageNum + i) < btItemAllSize); i++)
				{
					if (Tools.isPointInRect_XYWH(x, y, new short[] { (short) (startX + ((i % colNum) * spaceW)), (short) (startY + ((i / colNum) * spaceH)), (short) pointW, (short) pointH }) == true)
					{
						setScreenIndex(i);
						return getIndex();
					}
				}
			}
			break;
		case TYPE_LIST_V_MAP:
			if (y - curPressY >= 10)
			{
				pageIndex--;
				pageIndex = (pageIndex < 0) ? 0 : pageIndex;
			}
			else if (y - curPressY < (-10))
			{
				pageIndex++;
				pageIndex = (pageIndex > (pageNum - 1)) ? (pageNum - 1) : pageIndex;
				if ((pageIndex == (pageNum - 1)) && (endPageItemNum > 0) && (getScreenIndex() >= endPageItemNum))
				{
					setScreenIndex(endPageItemNum - 1);
				}
			}
			offsetY = pageIndex * edgBlock[3] * (-1);
			if (Math.abs(y - curPressY) < 10)
			{
				for (int i = 0; (i < onePageNum) && ((pageIndex * onePageNum + i) < btItemAllSize); i++)
				{
					if (Tools.isPointInRect_XYWH(x, y, new short[] { (short) (startX + ((i % colNum) * spaceW)), (short) (startY + ((i / colNum) * spaceH)), (short) pointW, (short) pointH }) == true)
					{
						setScreenIndex(i);
						return getIndex();
					}
				}
			}
			break;
		}
		return -1;
	}

	/**
	 * Each entry is {x, y, width, height, itemIndex} with the current scroll offset applied.
	 */
	public Vector getPaintItems()
	{
		Vector vItemsPos = new Vector();
		switch (listType)
		{
		case TYPE_LIST_HCENTER:
		{
			int i = 0;
			// The loop also takes up to two items before the window and two after it, so items
			// partly scrolled in are drawn. Example: pageStartIndex 3 with 4 per page yields items
			// 1 to 8.
			if ((pageStartIndex - 2) < 0)
			{
				if ((pageStartIndex - 1) < 0)
				{
					i = 0;
				}
				else
				{
					i = pageStartIndex - 1;
				}
			}
			else
			{
				i = pageStartIndex - 2;
			}
			for (; (i < (pageStartIndex + onePageNum + 2)) && (i < btItemAllSize); i++)
			{
				vItemsPos.addElement(new int[] { startX + (spaceW * i) + offsetX, startY, pointW, pointH, i });
			}
			break;
		}
		case TYPE_LIST_VCENTER:
		{
			// The vertical list takes one extra item on each side of the window.
			int i = ((pageStartIndex - 1) < 0) ? 0 : (pageStartIndex - 1);
			for (; (i < (pageStartIndex + onePageNum + 1)) && (i < btItemAllSize); i++)
			{
				vItemsPos.addElement(new int[] { startX, startY + (spaceH * i) + offsetY, pointW, pointH, i });
			}
			break;
		}
		case TYPE_LIST_H_MAP:
		{
			// Takes the current page and its neighbours, each shifted by one viewport width, so a
			// page being swiped in is already placed.
			int i = (pageIndex - 1) < 0 ? 0 : (pageIndex - 1);
			for (; (i <= (pageIndex + 1)) && (i < pageNum); i++)
			{
				for (int j = 0; (j < onePageNum) && ((onePageNum * i + j) < btItemAllSize); j++)
				{
					vItemsPos.addElement(new int[] { startX + edgBlock[2] * i + (j % colNum) * spaceW + offsetX, startY + (j / colNum) * spaceH, pointW, pointH, (onePageNum * i + j) });
				}
			}
			break;
		}
		case TYPE_LIST_V_MAP:
		{
			int i = (pageIndex - 1) < 0 ? 0 : pageIndex - 1;
			for (; (i <= (pageIndex + 1)) && (i < pageNum); i++)
			{
				for (int j = 0; (j < onePageNum) && ((onePageNum * i + j) < btItemAllSize); j++)
				{
					vItemsPos.addElement(new int[] { startX + (j % colNum) * spaceW, startY + edgBlock[3] * i + (j / colNum) * spaceH + offsetY, pointW, pointH, (onePageNum * i + j) });
				}
			}
			break;
		}
		}

		return vItemsPos;
	}

	/**
	 * Draws placeholder frames and "ID" labels, with the selected item in green, then restores a
	 * full-screen clip. Returns the same slot list it drew.
	 */
	public Vector paint(Graphics g)
	{
		g.setClip(edgBlock[0], edgBlock[1], edgBlock[2], edgBlock[3]);

		g.setColor(0xffff00);
		g.drawRect(edgBlock[0], edgBlock[1], edgBlock[2] - 2, edgBlock[3] - 2);

		Vector vItemsPos = getPaintItems();
		for (int i = 0; i < vItemsPos.size(); i++)
		{
			int[] itemInfo = (int[]) vItemsPos.elementAt(i);

			g.setColor(0xff0000);
			if (itemInfo[4] == this.getIndex())
				g.setColor(0x00ff00);

			g.drawRect(itemInfo[0], itemInfo[1], itemInfo[2], itemInfo[3]);
			g.setColor(0xfff000);
			g.drawString("ID: " + itemInfo[4], itemInfo[0] + itemInfo[2] / 2, itemInfo[1] + itemInfo[3] / 2, Graphics.HCENTER | Graphics.TOP);
		}

		drawProgressBar(g);

		g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
		return vItemsPos;
	}

	public void drawProgressBar(Graphics g)
	{
		switch (listType)
		{
		case TYPE_LIST_HCENTER:
			drawHprogressBar(g);
			break;
		case TYPE_LIST_VCENTER:
			drawVprogressBar(g);
			break;
		case TYPE_LIST_H_MAP:
			drawHMapProgressBar(g);
			break;
		case TYPE_LIST_V_MAP:
			drawVMapProgressBar(g);
			break;
		}
	}

	private void drawVprogressBar(Graphics g)
	{
		paopao.luolikuaipaoStand();
		if ((imgBar != null) && (btItemAllSize > onePageNum))
		{
			// The travel of the cursor is the track length minus the cursor size. Its offset
			// scales pageStartIndex over the scrollable range; for example, a travel of 100 at
			// window 3 of 6 gives 50.
			int barH = imgBar[0].getHeight() - imgBar[1].getHeight();
			int cursorStartY = edgBlock[1] + (edgBlock[3] - barH) / 2;

			int curSorOffY = ((pageStartIndex) * barH * 10) / (btItemAllSize - onePageNum) / 10;
			if (curSorOffY > (barH))
			{
				curSorOffY = barH;
			}

			g.drawImage(imgBar[0], edgBlock[0] + edgBlock[2] - imgBar[1].getWidth() / 2, edgBlock[1] + edgBlock[3] / 2, Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(imgBar[1], edgBlock[0] + edgBlock[2] - imgBar[1].getWidth() / 2, cursorStartY + curSorOffY, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	private void drawHprogressBar(Graphics g)
	{
		paopao.luolikuaipaoStand();
		if ((imgBar != null) && (btItemAllSize > onePageNum))
		{
			int barW = imgBar[0].getWidth() - imgBar[1].getWidth();
			int cursorStartX = edgBlock[0] + (edgBlock[2] - barW) / 2;

			int curSorOffX = ((pageStartIndex) * barW * 10) / (btItemAllSize - onePageNum) / 10;
			if (curSorOffX > (barW))
			{
				curSorOffX = barW;
			}

			g.drawImage(imgBar[0], edgBlock[0] + edgBlock[2] / 2, edgBlock[1] + edgBlock[3] - imgBar[1].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(imgBar[1], cursorStartX + curSorOffX, edgBlock[1] + edgBlock[3] - imgBar[1].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	private void drawHMapProgressBar(Graphics g)
	{
		paopao.luolikuaipaoStand();
		if ((imgBar != null) && (pageNum > 1))
		{
			// One dot per page, centered on the viewport. With 4 pages and 10-pixel dots, offBarX
			// is -15, so the dots sit at -15, -5, 5 and 15; with 3 pages they sit at -10, 0 and
			// 10.
			int barSpace = imgBar[0].getWidth();
			int offBarX;
			if (pageNum % 2 == 0)
			{
				offBarX = (-pageNum / 2) * barSpace + barSpace / 2;
			}
			else
			{
				offBarX = (-(pageNum - 1) / 2) * barSpace;
			}
			for (int i = 0; i < pageNum; i++)
			{
				if (pageIndex == i)
				{
					g.drawImage(imgBar[1], edgBlock[0] + edgBlock[2] / 2 + i * barSpace + offBarX, edgBlock[1] + edgBlock[3] - 2, Graphics.HCENTER
							| Graphics.BOTTOM);
				}
				else
				{
					g.drawImage(imgBar[0], edgBlock[0] + edgBlock[2] / 2 + i * barSpace + offBarX, edgBlock[1] + edgBlock[3] - 2, Graphics.HCENTER
							| Graphics.BOTTOM);
				}
			}
		}
	}

	private void drawVMapProgressBar(Graphics g)
	{
		paopao.luolikuaipaoStand();
		if ((imgBar != null) && (pageNum > 1))
		{
			// The vertical version of the page dots, centered on the viewport height and
			// right-aligned 2 pixels inside the right edge.
			int barSpaceY = imgBar[0].getHeight();
			int offBarY;
			if (pageNum % 2 == 0)
			{
				offBarY = (-pageNum / 2) * barSpaceY + barSpaceY / 2;
			}
			else
			{
				offBarY = (-(pageNum - 1) / 2) * barSpaceY;
			}
			for (int i = 0; i < pageNum; i++)
			{
				if (pageIndex == i)
				{
					g.drawImage(imgBar[1], edgBlock[0] + edgBlock[2] - 2, edgBlock[1] + edgBlock[3] / 2 + i * barSpaceY + offBarY, Graphics.RIGHT
							| Graphics.VCENTER);
				}
				else
				{
					g.drawImage(imgBar[0], edgBlock[0] + edgBlock[2] - 2, edgBlock[1] + edgBlock[3] / 2 + i * barSpaceY + offBarY, Graphics.RIGHT
							| Graphics.VCENTER);
				}
			}
		}
	}
}
