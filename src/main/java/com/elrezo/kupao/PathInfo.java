package com.elrezo.kupao;

/**
 * Static level table with no instance state; every value is read through the static field
 * pathInfo. It is public and not final, so any code can replace the outer array or overwrite an
 * entry, and the change is seen by every reader.
 */
public class PathInfo
{
	/**
	 * Empty constructor. Building an instance adds nothing, because the data lives in the static
	 * field and not in any object.
	 */
	public PathInfo()
	{
	}

	/**
	 * Index 0 is the empty literal {}, so level N sits at index N. The valid levels run from 1 to
	 * 60 and pathInfo.length is 61. Reading any row of index 0, such as pathInfo[0][0], throws
	 * ArrayIndexOutOfBoundsException, and so does index 61 or any negative index. Adding a level
	 * means appending a block at the end; inserting one in the middle shifts every later level
	 * number by one.
	 */
	public static int[][][] pathInfo = new int[][][]
		{
			{}, //dummy

			// level one
			new int[][]{
				new int[]{4,2}, //desc
				new int[]{0,69,89,99,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,80,80,80,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,25,49,79,94,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,99,100,100,100,100,100,100},
				new int[]{0,12,11,10,9,5,4,3}
			},

			//level two
			new int[][]{
				new int[]{4,3}, //desc
				new int[]{0,69,89,99,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,80,80,80,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,25,49,79,94,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,93,95,95,95,95,95,95},
				new int[]{0,12,11,10,9,5,4,3}
			},

			//level three
			new int[][]{
				new int[]{4,3}, //desc
				new int[]{0,68,89,99,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,79,79,79,79}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,25,48,79,94,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,86,89,89,89,89,89,90},
				new int[]{0,12,11,10,9,5,4,3}
			},

			//level four
			new int[][]{
				new int[]{4,4}, //desc
				new int[]{0,68,88,99,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,79,79,79,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,24,48,79,94,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,79,83,83,83,83,84,85},
				new int[]{0,12,11,10,9,5,4,3}
			},

			//level five
			new int[][]{
				new int[]{5,4}, //desc
				new int[]{0,67,88,99,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,78,78,78,79}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,24,47,78,94,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,72,77,77,77,78,79,80},
				new int[]{0,12,11,10,9,5,4,3}
			},

			//level six
			new int[][]{
				new int[]{5,4}, //desc
				new int[]{0,67,88,99,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,78,78,78,79}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,24,47,78,94,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,66,71,71,72,73,74,75},
				new int[]{0,12,11,10,9,5,4,3}
			},

			//level seven
			new int[][]{
				new int[]{5,4}, //desc
				new int[]{0,66,87,98,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,77,77,78,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,23,46,78,93,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,60,65,66,67,68,69,70},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level eight
			new int[][]{
				new int[]{5,5}, //desc
				new int[]{0,66,87,98,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,77,77,78,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,23,46,78,93,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,55,60,61,62,63,64,65},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level nine
			new int[][]{
				new int[]{6,5}, //desc
				new int[]{0,65,87,98,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,76,76,77,79}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,23,45,77,93,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,60},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level ten
			new int[][]{
				new int[]{6,5}, //desc
				new int[]{0,65,86,98,100}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,76,77,78,81}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,6,22,45,77,93,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,51,56,57,58,59,60,65},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 11
			new int[][]{
				new int[]{6,5}, //desc
				new int[]{0,64,86,97,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,75,76,77,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,22,44,77,93,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,51,56,57,58,59,60,70},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 12
			new int[][]{
				new int[]{6,5}, //desc
				new int[]{0,64,86,97,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,75,76,77,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,22,44,77,93,99},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,51,56,57,58,59,60,75},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 13
			new int[][]{
				new int[]{7,5}, //desc
				new int[]{0,63,85,96,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,74,75,77,81}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,21,43,76,92,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,51,56,57,58,59,60,80},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 14
			new int[][]{
				new int[]{7,5}, //desc
				new int[]{0,63,85,96,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,74,75,77,81}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,21,43,76,92,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,85},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 15
			new int[][]{
				new int[]{7,5}, //desc
				new int[]{0,62,85,96,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,73,74,76,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,21,42,76,92,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,90},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 16
			new int[][]{
				new int[]{7,6}, //desc
				new int[]{0,62,84,96,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,73,74,76,81}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,20,42,76,92,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,95},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 17
			new int[][]{
				new int[]{8,6}, //desc
				new int[]{0,61,84,96,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,72,73,75,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,20,41,75,92,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,99},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 18
			new int[][]{
				new int[]{8,6}, //desc
				new int[]{0,61,84,96,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,72,73,75,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,20,41,75,92,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,65,99},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 19
			new int[][]{
				new int[]{8,6}, //desc
				new int[]{0,60,83,95,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,71,73,76,82}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,19,40,75,91,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,70,99},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 20
			new int[][]{
				new int[]{8,6}, //desc
				new int[]{0,60,83,95,99}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,71,73,76,82}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,5,19,40,75,91,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,75,99},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 21
			new int[][]{
				new int[]{9,6}, //desc
				new int[]{0,59,83,94,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,70,72,75,81}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,19,39,74,91,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,80,99},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 22
			new int[][]{
				new int[]{9,6}, //desc
				new int[]{0,59,82,94,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,70,72,75,82}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,18,39,74,91,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,85,99},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 23
			new int[][]{
				new int[]{9,6}, //desc
				new int[]{0,58,82,94,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,69,71,74,81}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,18,38,74,91,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,90,99},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 24
			new int[][]{
				new int[]{9,6}, //desc
				new int[]{0,58,82,94,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,69,71,74,81}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,18,38,74,91,98},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,95,99},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 25
			new int[][]{
				new int[]{10,6}, //desc
				new int[]{0,57,81,93,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,68,71,75,83}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,17,37,73,90,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,98,99},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 26
			new int[][]{
				new int[]{10,6}, //desc
				new int[]{0,57,81,93,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,68,71,75,83}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,17,37,73,90,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,65,75,85},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 27
			new int[][]{
				new int[]{10,6}, //desc
				new int[]{0,56,81,93,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,67,70,74,82}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,17,36,73,90,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,64,65,75,85},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 28
			new int[][]{
				new int[]{10,6}, //desc
				new int[]{0,56,80,93,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,67,70,74,83}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,16,36,73,90,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,63,64,65,75,85},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 29
			new int[][]{
				new int[]{11,6}, //desc
				new int[]{0,55,80,93,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,66,69,73,82}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,16,35,72,90,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,60,65,70,80,90},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 30
			new int[][]{
				new int[]{11,6}, //desc
				new int[]{0,55,80,93,98}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,66,69,73,82}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,4,16,35,72,90,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,60,65,70,80,90},
				new int[]{0,12,11,10,9,5,4,3}
			},
			//level 31
			new int[][]{
				new int[]{11,7}, //desc
				new int[]{0,54,79,91,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,65,68,73,83}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,15,34,72,89,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,60,95,97,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 32
			new int[][]{
				new int[]{11,7}, //desc
				new int[]{0,54,79,91,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,65,68,73,83}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,15,34,72,89,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,65,95,97,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 33
			new int[][]{
				new int[]{12,7}, //desc
				new int[]{0,53,79,91,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,64,67,72,82}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,15,33,71,89,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,70,95,97,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 34
			new int[][]{
				new int[]{12,7}, //desc
				new int[]{0,53,78,91,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,64,67,72,80}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,14,33,71,89,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,75,95,97,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 35
			new int[][]{
				new int[]{12,7}, //desc
				new int[]{0,52,78,91,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,63,66,71,82}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,14,32,71,89,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,80,95,97,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 36
			new int[][]{
				new int[]{12,7}, //desc
				new int[]{0,52,78,91,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,63,66,71,82}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,14,32,71,89,97},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,85,95,97,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 37
			new int[][]{
				new int[]{13,6}, //desc
				new int[]{0,51,77,90,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,62,66,72,84}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,13,31,70,88,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,90,95,97,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 38
			new int[][]{
				new int[]{13,6}, //desc
				new int[]{0,51,77,90,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,62,66,72,84}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,13,31,70,88,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,59,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 39
			new int[][]{
				new int[]{13,6}, //desc
				new int[]{0,50,77,90,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,61,65,71,83}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,13,30,70,88,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,64,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 40
			new int[][]{
				new int[]{13,6}, //desc
				new int[]{0,50,76,90,97}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,61,65,71,84}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,3,12,30,70,88,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,69,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 41
			new int[][]{
				new int[]{14,7}, //desc
				new int[]{0,49,76,89,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,60,64,70,83}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,12,29,69,88,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,74,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 42
			new int[][]{
				new int[]{14,7}, //desc
				new int[]{0,49,76,89,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,60,64,70,83}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,12,29,69,88,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,79,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 43
			new int[][]{
				new int[]{14,7}, //desc
				new int[]{0,48,75,88,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,59,63,71,85}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,11,28,69,87,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,84,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 44
			new int[][]{
				new int[]{14,7}, //desc
				new int[]{0,48,75,88,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,59,63,71,85}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,11,28,69,87,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,89,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 45
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,47,75,88,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,58,62,70,84}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,11,27,68,87,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,58,94,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 46
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,47,74,88,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,58,63,71,86}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,10,27,68,87,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,63,94,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 47
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,46,74,88,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,57,62,70,85}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,10,26,68,87,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,68,94,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 48
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,46,74,88,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,57,62,70,85}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,10,26,68,87,96},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,73,94,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 49
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,45,73,87,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,56,61,70,86}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,9,25,67,86,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,78,94,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 50
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,45,73,87,96}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,56,61,70,86}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,2,9,25,67,86,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,83,94,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 51
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,44,73,86,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,55,60,69,85}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,9,24,67,86,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,88,94,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 52
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,44,72,86,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,55,60,69,86}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,8,24,67,86,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,50,55,56,57,93,94,95,96,98,99},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 53
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,43,72,86,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,54,59,68,85}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,8,23,66,86,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,30,35,36,45,46,55,64,73,82,91},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 54
			new int[][]{
				new int[]{15,7}, //desc
				new int[]{0,43,72,86,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,54,59,68,85}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,8,23,66,86,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,30,35,36,41,46,55,64,73,82,91},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 55
			new int[][]{
				new int[]{16,8}, //desc
				new int[]{0,42,71,85,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,53,59,69,87}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,7,22,66,85,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,28,33,35,40,46,55,64,73,82,91},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 56
			new int[][]{
				new int[]{16,8}, //desc
				new int[]{0,42,71,85,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,53,59,69,87}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,7,22,66,85,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,24,29,33,39,46,55,64,73,82,91},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 57
			new int[][]{
				new int[]{16,8}, //desc
				new int[]{0,41,71,85,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,52,58,68,86}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,7,21,65,85,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,21,26,32,38,46,55,64,73,82,91},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 58
			new int[][]{
				new int[]{16,8}, //desc
				new int[]{0,41,70,85,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,52,58,68,87}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,6,21,65,85,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,18,23,30,37,46,55,64,73,82,91},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 59
			new int[][]{
				new int[]{16,8}, //desc
				new int[]{0,40,70,85,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,51,57,67,86}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,6,20,65,85,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,17,22,29,37,46,55,64,73,82,91},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			},
			//level 60
			new int[][]{
				new int[]{16,8}, //desc
				new int[]{0,40,70,85,95}, //colour goals
				new int[]{1,2,3,4,5}, //clear column
				new int[]{0,51,57,67,86}, //clear colurm goals
				new int[]{0,4,3,2,1},
				new int[]{0,1,6,20,65,85,95},
				new int[]{2,3,4,5,6,7,8},
				new int[]{0,16,21,28,37,46,55,64,73,82,91},
				new int[]{0,12,11,10,9,8,7,6,5,4,3}
			}
		};

}
