/*
 * Lays out and paints a table whose cells are child Elements, built from a node's tr and td
 * children. The constructor sizes every per-cell array as [column][row] and fills it with
 * defaults. The setters then adjust backgrounds, alignment, borders, padding and spacing before
 * layout runs. layout sizes the columns in a first pass, derives row heights from the laid-out
 * cells, places every cell in a second pass and hands all cell children to the container as one
 * flat list. paintGrid then draws borders and backgrounds from the widths and heights that layout
 * left behind.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class GridTable extends Element {
    /**
     * Indexed [column][row], like every per-cell array here. Each entry is a plain Element
     * parented to this grid that holds the cell's content.
     */
    private Element[][] cells;

    private int columns;
    private int rows;

    /**
     * Zero means the first layout pass sizes the column automatically, and a nonzero value, such
     * as one set by ensureColumnWidth, is treated as a fixed outer width. After layout each entry
     * holds the column's outer width including padding.
     */
    private int[] columnWidths;
    private int[] rowHeights;

    /**
     * Each cell's preferred height as measured by computeRowHeights.
     */
    private int[][] cellContentHeights;
    /**
     * The row 0 cell's preferred width plus both paddings, recomputed on every layout. An
     * auto-sized column never gets less space than this.
     */
    private int[] minColumnWidths;

    /**
     * A negative color means the cell has no background, and paintGrid skips its fill.
     */
    private int[][] cellBackgrounds;

    private int[][] cellBorderColors;
    private boolean[][] cellBorderVisible;

    private int[][] cellVAlign;
    private int[][] cellHAlign;

    private int cellPadding;
    private int spacing;

    /**
     * The number of child elements gathered from all cells by the last layout, not the number of
     * cells.
     */
    private int visibleCellCount;

    static {
        MultiME.classLoaded("cc");
    }

    public GridTable(Node table, int background, int vAlign, int hAlign, Browser browser) {
        super(browser);
        int columns;
        Node[] rowNodes;

        // The column count is taken from the first row
        columns = 0;
        // Only the first tr child is examined: its td children are counted and the loop stops. A
        // first row with no children therefore leaves columns at zero, and non-tr nodes before it
        // are skipped.
        if((rowNodes = table.getChildren()) != null) {
            for(int row = 0; row < rowNodes.length; row++) {
                if(!rowNodes[row].name.equals("tr"))
                    continue;

                Node[] cellNodes = rowNodes[row].getChildren();
                if(cellNodes == null)
                    break;

                for(int cell = 0; cell < cellNodes.length; cell++) {
                    if(!cellNodes[cell].name.equals("td"))
                        continue;
                    columns++;
                }
                break;
            }
        }

        this.columns = columns;

        // The row count is the number of tr children.
        int rowCount = 0;
        if((rowNodes = table.getChildren()) == null)
            rowCount = 0;
        else {
            for(int i = 0; i < rowNodes.length; i++)
                if(rowNodes[i].name.equals("tr"))
                    rowCount++;
        }
        this.rows = rowCount;

        // With zero columns every per-cell array is empty, so layout and paint do no per-cell
        // work. When columns is nonzero at least one tr exists, so row 0, which layout reads, is
        // present.
        cells = new Element[this.columns][this.rows];
        cellBackgrounds = new int[this.columns][this.rows];

        cellBorderColors = new int[this.columns][this.rows];
        cellBorderVisible = new boolean[this.columns][this.rows];

        cellVAlign = new int[this.columns][this.rows];
        cellHAlign = new int[this.columns][this.rows];

        cellContentHeights = new int[this.columns][this.rows];

        columnWidths = new int[this.columns];
        minColumnWidths = new int[this.columns];
        rowHeights = new int[this.rows];

        for(int row = 0; row < this.rows; row++)
            for(int i = 0; i < this.columns; i++) {
                cells[i][row] = new Element(browser);
                cellBackgrounds[i][row] = background;
                cellVAlign[i][row] = vAlign;
                cellHAlign[i][row] = hAlign;
                // Default border color for every cell. Borders stay hidden until one of the
                // visibility setters turns them on, because cellBorderVisible starts all false.
                cellBorderColors[i][row] = 0xaaaaaa;
                cells[i][row].setParent(this);
            }

        cellPadding = 0;
        spacing = 4;
        // In this class drawsBackground is only ever raised, here and in the background setters,
        // so one non-negative color anywhere makes paintGrid run.
        drawsBackground |= background >= 0;
        setVAlign(vAlign);
    }

    /**
     * The loop runs over columns with index as the second subscript, so this colors every cell of
     * row index. A negative color removes those fills but does not lower drawsBackground.
     */
    public final void setColumnBackground(int index, int color) {
        drawsBackground |= color >= 0;
        for(int i = 0; i < columns; i++)
            cellBackgrounds[i][index] = color;
    }

    /**
     * The loop runs over rows with index as the first subscript, so this colors every cell of
     * column index.
     */
    public final void setRowBackground(int index, int color) {
        drawsBackground |= color >= 0;
        for(int i = 0; i < rows; i++)
            cellBackgrounds[index][i] = color;
    }

    /**
     * Sets the horizontal alignment of each cell in row index, since index is the second, row
     * subscript. The value reaches the cell in the second layout pass.
     */
    public final void setColumnHAlign(int index, int alignment) {
        for(int i = 0; i < columns; i++)
            cellHAlign[i][index] = alignment;
    }

    /**
     * Follows the same row-wise pattern as setColumnHAlign. The vertical alignment is applied to
     * each cell just before it is laid out in the first pass.
     */
    public final void setColumnVAlign(int index, int alignment) {
        for(int i = 0; i < columns; i++)
            cellVAlign[i][index] = alignment;
    }

    public final Element getCell(int columnIndex, int rowIndex) {
        return cells[columnIndex][rowIndex];
    }

    public final void paint(Graphics g) {
        paintGrid(g);
    }

    /**
     * Must run before paintGrid, which reads the widths and heights computed here. The space for
     * auto-sized columns comes from getAvailableWidth.
     */
    public final void layout(int x, int y, int width) {
        int top = y + spacing;
        bounds.setPosition(x, top);

        int left = x + cellPadding;
        int cellTop = top + cellPadding;
        int cellX = left;
        int cellY = cellTop;
        int totalWidth = 0;
        int totalHeight = 0;
        Vector v = new Vector();
        int usedWidth = 0;

        // First pass: column widths, fixed or from the remaining space
        for(int column = 0; column < columns; column++) {
            int columnWidth = columnWidths[column];
            minColumnWidths[column] = cells[column][0].getPreferredWidth() + 2 * cellPadding;
            // An auto column first gets all the space left by earlier columns, raised to its
            // minimum if needed. Example with available width 200, padding 2 and minimum 30: the
            // first column gets 200 and its cells lay out at 196. If measureColumn then returns
            // 80, usedWidth becomes 84 and the next auto column starts with 116.
            if(columnWidth == 0 && (columnWidth = getAvailableWidth() - usedWidth) < minColumnWidths[column])
                columnWidth = minColumnWidths[column];
            int innerWidth = columnWidth - 2 * cellPadding;
            // A fixed width is stored back as the inner width so that the second pass can add the
            // padding again.
            if(columnWidths[column] != 0)
                columnWidths[column] = innerWidth;
            for(int row = 0; row < rows; row++) {
                cells[column][row].setWidth(innerWidth);
                cells[column][row].setVAlign(cellVAlign[column][row]);
                cells[column][row].layout(0, 0, innerWidth);
            }
            // An auto column shrinks to the widest preferred width among its cells, measured after
            // they were laid out at the full width offered.
            if(columnWidths[column] == 0)
                columnWidths[column] = measureColumn(column);
            usedWidth += columnWidths[column] + 2 * cellPadding;
        }

        // Row heights need every cell laid out at its final width, so this call must stay between
        // the two passes.
        computeRowHeights();

        // Second pass: place the cells
        for(int column = 0; column < columns; column++) {
            int outerWidth = columnWidths[column] + 2 * cellPadding;
            totalWidth += outerWidth;
            // Cells are placed column by column, top to bottom. totalHeight is summed only in the
            // first column because every column shares the same row heights.
            for(int row = 0; row < rows; row++) {
                int innerHeight = rowHeights[row] - 2 * cellPadding;
                if(column == 0)
                    totalHeight += rowHeights[row];
                cells[column][row].setHAlign(cellHAlign[column][row]);
                cells[column][row].setPosition(cellX, cellY);
                cells[column][row].setHeight(innerHeight);
                cellY += rowHeights[row];
            }
            // From here on columnWidths holds outer widths, which paintGrid uses. A later layout
            // call therefore sees every column as fixed and subtracts the padding again.
            columnWidths[column] = outerWidth;
            cellX += outerWidth;
            cellY = cellTop;
        }

        // Children are gathered in row-major order, row by row and left to right within each row.
        for(int row = 0; row < rows; row++)
            for(int column = 0; column < columns; column++)
                for(int k = 0; k < cells[column][row].childCount; k++)
                    v.addElement(cells[column][row].children[k]);

        Element[] items = new Element[v.size()];
        v.copyInto(items);

        container.setChildren(this, items, 1);
        visibleCellCount = v.size();

        // The height adds one spacing above and one below the rows, while the top edge was already
        // moved down by one spacing.
        bounds.setSize(totalWidth, totalHeight + 2 * spacing);
        int free = getAvailableWidth() - totalWidth;
        // alignment 2 shifts the grid by all the free width and alignment 1 by half of it. With 50
        // pixels free these give offsets 50 and 25, and any other value gives 0. A negative free
        // width shifts the grid left.
        int offset = alignment == 2 ? free : alignment == 1 ? free >> 1 : 0;
        bounds.translate(offset, 0);
    }

    /**
     * Only ever grows the stored width, and any nonzero entry makes the column fixed in the next
     * layout.
     */
    public final void ensureColumnWidth(int columnIndex, int width) {
        if(width > columnWidths[columnIndex])
            columnWidths[columnIndex] = width;
    }

    /**
     * Returns 0 when the table has no rows.
     */
    private int measureColumn(int column) {
        int maxWidth = 0;

        for(int row = 0; row < rows; row++) {
            int cellWidth;
            if((cellWidth = cells[column][row].getPreferredWidth()) > maxWidth)
                maxWidth = cellWidth;
        }
        return maxWidth;
    }

    /**
     * A row is as tall as its tallest cell plus padding on both sides. With cell heights 12 and 20
     * and padding 2, the row gets 24.
     */
    private void computeRowHeights() {
        for(int rowIndex = 0; rowIndex < rows; rowIndex++) {
            int max = 0;
            for(int columnIndex = 0; columnIndex < columns; columnIndex++) {
                int cellHeight;
                if((cellHeight = cells[columnIndex][rowIndex].getPreferredHeight()) > max)
                    max = cellHeight;

                cellContentHeights[columnIndex][rowIndex] = cellHeight;
            }

            rowHeights[rowIndex] = max + 2 * cellPadding;
        }
    }

    public final void paintGrid(Graphics g) {
        // Returns early when no border was turned on and no non-negative background was set.
        if(!drawsBorder && !drawsBackground)
            return;

        int y = bounds.getY();

        // Walks rows top to bottom and columns left to right, advancing by the outer widths and
        // row heights stored by layout, so the result is only meaningful after layout.
        for(int rowIndex = 0; rowIndex < rows; rowIndex++) {
            int rowHeight = rowHeights[rowIndex];
            int x = bounds.getX();
            for(int columnIndex = 0; columnIndex < columns; columnIndex++) {
                int columnWidth = columnWidths[columnIndex];
                int heightInset;
                int widthInset;
                if(cellBorderVisible[columnIndex][rowIndex]) {
                    g.setColor(cellBorderColors[columnIndex][rowIndex]);
                    // drawRect covers width+1 by height+1 pixels, so neighbouring cells share
                    // their edge lines.
                    g.drawRect(x, y, columnWidth, rowHeight);
                    heightInset = 1;
                    widthInset = 1;
                } else
                    widthInset = heightInset = 0;
                // The fill starts one pixel inside the cell. When a border is drawn, the fill is
                // one pixel narrower and shorter so that it stays inside the outline.
                if(cellBackgrounds[columnIndex][rowIndex] >= 0) {
                    g.setColor(cellBackgrounds[columnIndex][rowIndex]);
                    g.fillRect(x + 1, y + 1, columnWidth - widthInset, rowHeight - heightInset);
                }
                x += columnWidth;
            }
            y += rowHeight;
        }

    }

    public final int getVisibleCellCount() {
        return visibleCellCount;
    }

    public final void setCellBackground(int column, int row, int color) {
        drawsBackground |= color >= 0;
        cellBackgrounds[column][row] = color;
    }

    public final void setCellHAlign(int column, int row, int alignment) {
        cellHAlign[column][row] = alignment;
    }

    public final void setCellVAlign(int column, int row, int alignment) {
        cellVAlign[column][row] = alignment;
    }

    /**
     * Takes effect at the next layout. Widths and heights already computed keep the old padding
     * until layout runs again.
     */
    public final void setPadding(int padding) {
        cellPadding = padding;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Turns every cell border on or off.
     */
    public final void setAllBordersVisible(boolean visible) {
        // Unlike the other border setters, this one can also lower drawsBorder. Hiding all borders
        // therefore lets paintGrid return early when no background is set either.
        drawsBorder = visible;
        for(int j = 0; j < columns; j++)
            for(int k = 0; k < rows; k++)
                cellBorderVisible[j][k] = visible;
    }

    /**
     * Sets border visibility for every cell in row index, the second subscript. Hiding borders
     * here never lowers drawsBorder.
     */
    public final void setColumnBordersVisible(int index, boolean visible) {
        drawsBorder |= visible;

        for(int i = 0; i < columns; i++)
            cellBorderVisible[i][index] = visible;
    }

    public final void setCellBorderVisible(int column, int row, boolean visible) {
        drawsBorder |= visible;
        cellBorderVisible[column][row] = visible;
    }

    public final void setAllBorderColors(int color) {
        for(int j = 0; j < columns; j++)
            for(int k = 0; k < rows; k++)
                cellBorderColors[j][k] = color;
    }

    /**
     * Colors the border of every cell in row index, following the same subscript pattern as
     * setColumnBordersVisible.
     */
    public final void setColumnBorderColor(int index, int color) {
        for(int j = 0; j < columns; j++)
            cellBorderColors[j][index] = color;
    }

    public final void setCellBorderColor(int columnIndex, int rowIndex, int color) {
        cellBorderColors[columnIndex][rowIndex] = color;
    }

    /**
     * Repeats the static initializer's call.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
