/*
 * Decides whether a move between two grid cells is allowed by searching for a path of at most
 * three straight segments, meaning up to two turns, that crosses only empty (null) cells and ends
 * on the destination. The method tries four first directions in turn: down and up the start
 * column, then toward higher and lower columns along the start row. Each segment stops at its
 * first occupied cell, which counts only if it is the destination. Each empty cell a segment
 * passes is a possible turning point for the next, perpendicular segment. The loops fix the board
 * at rows 0 to 7 and columns 0 to 13, and no path leaves it.
 */
package ru.fensadex.apps.ei.settings;

import ru.fensadex.apps.game.GridPosition;
import ru.fensadex.apps.ei.actor.Cell;

/**
 * Contains utility methods for checking the validity of the move.
 * Returns 'true' if the destination position is the first occupied cell hit along a path of up to three
 * straight segments over empty cells, starting at the given position, and 'false' otherwise.
 */
public final class MoveChecker {

    /**
     * The grid is indexed as grid[row][column] and must be at least 8 by 14, or the fixed loop
     * bounds throw ArrayIndexOutOfBoundsException. The start cell itself is never read, so it may
     * be occupied. Every first segment begins one step away from it, the second runs in a row or
     * column other than the start's, and the third is off the start's line as well. As a result,
     * when to equals from the answer is always false.
     */
    public static boolean canReach(Cell[][] grid, GridPosition from, GridPosition to) {
        // first segment along the column, downwards
        for (int row = from.row + 1; row <= 7; row++) {
            // An occupied cell ends the whole downward search. An empty one becomes a turning
            // point for a second segment along this row.
            if (grid[row][from.column] != null) {
                // we hit something in this direction -> check destination
                if (row == to.row && from.column == to.column) {
                    // A straight path with no turn.
                    return true;
                }
                // Cells beyond the obstacle in this column are out of reach this way, so the
                // search moves on to the upward direction.
                break;
            }
            // Second segment: from the empty cell (row, from.column) along the row toward higher
            // columns. Each empty cell it passes is a turning point for the third segment.
            for (int column = from.column + 1; column <= 13; column++) {
                if (grid[row][column] != null) {
                    if (row == to.row && column == to.column) {
                        return true;
                    }
                    break;
                }
                // Third segment back along a column, downward. Example: from (2,3) down to empty
                // (3,3), right through empty (3,4) and (3,5), then down through empty (4,5) until
                // (5,5); the result is true if (5,5) is the destination.
                for (int last = row + 1; last <= 7; last++) {
                    if (grid[last][column] != null) {
                        if (last == to.row && column == to.column) {
                            return true;
                        }
                        break;
                    }
                }
                // Third segment upward; it may cross the start row because its column differs from
                // from.column. Example: from (0,0) to (0,2) with (0,1) occupied but (1,0), (1,1)
                // and (1,2) empty. The straight path stops at (0,1), yet going down to (1,0),
                // right to (1,2) and up reaches (0,2).
                for (int last = row - 1; last >= 0; last--) {
                    if (grid[last][column] != null) {
                        if (last == to.row && column == to.column) {
                            return true;
                        }
                        break;
                    }
                }
            }
            // The same two third-segment scans, with the second segment running toward lower
            // columns.
            for (int column = from.column - 1; column >= 0; column--) {
                if (grid[row][column] != null) {
                    if (row == to.row && column == to.column) {
                        return true;
                    }
                    break;
                }
                for (int last = row + 1; last <= 7; last++) {
                    if (grid[last][column] != null) {
                        if (last == to.row && column == to.column) {
                            return true;
                        }
                        break;
                    }
                }
                for (int last = row - 1; last >= 0; last--) {
                    if (grid[last][column] != null) {
                        if (last == to.row && column == to.column) {
                            return true;
                        }
                        break;
                    }
                }
            }
        }
        // first segment along the column, upwards
        for (int row = from.row - 1; row >= 0; row--) {
            // Mirror of the downward branch: the first segment climbs the start column, and the
            // turns and inner loops are identical.
            if (grid[row][from.column] != null) {
                if (row == to.row && from.column == to.column) {
                    return true;
                }
                break;
            }
            for (int column = from.column + 1; column <= 13; column++) {
                if (grid[row][column] != null) {
                    if (row == to.row && column == to.column) {
                        return true;
                    }
                    break;
                }
                for (int last = row + 1; last <= 7; last++) {
                    if (grid[last][column] != null) {
                        if (last == to.row && column == to.column) {
                            return true;
                        }
                        break;
                    }
                }
                for (int last = row - 1; last >= 0; last--) {
                    if (grid[last][column] != null) {
                        if (last == to.row && column == to.column) {
                            return true;
                        }
                        break;
                    }
                }
            }
            for (int column = from.column - 1; column >= 0; column--) {
                if (grid[row][column] != null) {
                    if (row == to.row && column == to.column) {
                        return true;
                    }
                    break;
                }
                for (int last = row + 1; last <= 7; last++) {
                    if (grid[last][column] != null) {
                        if (last == to.row && column == to.column) {
                            return true;
                        }
                        break;
                    }
                }
                for (int last = row - 1; last >= 0; last--) {
                    if (grid[last][column] != null) {
                        if (last == to.row && column == to.column) {
                            return true;
                        }
                        break;
                    }
                }
            }
        }
        // first segment along the row, to higher columns
        for (int column = from.column + 1; column <= 13; column++) {
            // The row-first branches swap the axes: the first segment runs along from.row, the
            // second along a column and the third along a row again.
            if (grid[from.row][column] != null) {
                if (from.row == to.row && column == to.column) {
                    return true;
                }
                break;
            }
            // Second segment downward from the empty cell (from.row, column).
            for (int row = from.row + 1; row <= 7; row++) {
                if (grid[row][column] != null) {
                    if (row == to.row && column == to.column) {
                        return true;
                    }
                    break;
                }
                // Third segments scan the reached row toward higher, then lower columns, each
                // stopping at its first occupied cell.
                for (int last = column + 1; last <= 13; last++) {
                    if (grid[row][last] != null) {
                        if (row == to.row && last == to.column) {
                            return true;
                        }
                        break;
                    }
                }
                for (int last = column - 1; last >= 0; last--) {
                    if (grid[row][last] != null) {
                        if (row == to.row && last == to.column) {
                            return true;
                        }
                        break;
                    }
                }
            }
            // Second segment upward, followed by the same two row scans.
            for (int row = from.row - 1; row >= 0; row--) {
                if (grid[row][column] != null) {
                    if (row == to.row && column == to.column) {
                        return true;
                    }
                    break;
                }
                for (int last = column + 1; last <= 13; last++) {
                    if (grid[row][last] != null) {
                        if (row == to.row && last == to.column) {
                            return true;
                        }
                        break;
                    }
                }
                for (int last = column - 1; last >= 0; last--) {
                    if (grid[row][last] != null) {
                        if (row == to.row && last == to.column) {
                            return true;
                        }
                        break;
                    }
                }
            }
        }
        // first segment along the row, to lower columns
        for (int column = from.column - 1; column >= 0; column--) {
            // Mirror of the previous branch toward lower columns; the same rules apply.
            if (grid[from.row][column] != null) {
                if (from.row == to.row && column == to.column) {
                    return true;
                }
                break;
            }
            for (int row = from.row + 1; row <= 7; row++) {
                if (grid[row][column] != null) {
                    if (row == to.row && column == to.column) {
                        return true;
                    }
                    break;
                }
                for (int last = column + 1; last <= 13; last++) {
                    if (grid[row][last] != null) {
                        if (row == to.row && last == to.column) {
                            return true;
                        }
                        break;
                    }
                }
                for (int last = column - 1; last >= 0; last--) {
                    if (grid[row][last] != null) {
                        if (row == to.row && last == to.column) {
                            return true;
                        }
                        break;
                    }
                }
            }
            for (int row = from.row - 1; row >= 0; row--) {
                if (grid[row][column] != null) {
                    if (row == to.row && column == to.column) {
                        return true;
                    }
                    break;
                }
                for (int last = column + 1; last <= 13; last++) {
                    if (grid[row][last] != null) {
                        if (row == to.row && last == to.column) {
                            return true;
                        }
                        break;
                    }
                }
                for (int last = column - 1; last >= 0; last--) {
                    if (grid[row][last] != null) {
                        if (row == to.row && last == to.column) {
                            return true;
                        }
                        break;
                    }
                }
            }
        }
        // Reached only when no straight, one-turn or two-turn path ends on the destination. This
        // happens, for example, when the destination is empty, is the start cell, or lies behind
        // an occupied cell on every route.
        return false;
    }
}
