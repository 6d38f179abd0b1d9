/*
 * Checks ListPageUtil, built from a page size, a page number counted from 1 and a list, which
 * reports the page count and the items on the chosen page. The count rounds up and is at least one
 * even for an empty list. A size of zero or less puts the whole list on one page, and a negative
 * page number is read as page 1.
 */
package slime.util.collection;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ListPageUtilTest {

    @Test
    public void pagesThroughAListThatFillsItsLastPage() {
        List<Integer> list = numbers(1, 10);
        // 10 items at 5 per page make exactly 2 pages, and page 2 holds items 6 to 10.
        assertEquals(Integer.valueOf(2), new ListPageUtil(5, 1, list).getTotalPage());
        assertEquals(numbers(1, 5), new ListPageUtil(5, 1, list).getListItems());
        assertEquals(numbers(6, 10), new ListPageUtil(5, 2, list).getListItems());
        assertEquals(Integer.valueOf(1), new ListPageUtil(5, 1, numbers(1, 5)).getTotalPage());
        // An empty list still reports one page, not zero.
        assertEquals(Integer.valueOf(1), new ListPageUtil(5, 1, Collections.emptyList()).getTotalPage());
    }

    @Test
    public void pagesThroughAListThatDoesNotFillItsLastPage() {
        List<Integer> list = numbers(1, 11);
        // 11 items at 4 per page: 11/4 rounds up to 3 pages, and the last page holds only the
        // leftovers 9, 10 and 11.
        assertEquals(Integer.valueOf(3), new ListPageUtil(4, 1, list).getTotalPage());
        assertEquals(numbers(1, 4), new ListPageUtil(4, 1, list).getListItems());
        assertEquals(numbers(5, 8), new ListPageUtil(4, 2, list).getListItems());
        assertEquals(numbers(9, 11), new ListPageUtil(4, 3, list).getListItems());
    }

    @Test
    public void sizeZeroOrNegativeGivesTheWholeListOnOnePage() {
        List<Integer> list = numbers(1, 7);
        for (int pageSize : new int[] {0, -3}) {
            ListPageUtil page = new ListPageUtil(pageSize, 1, list);
            assertEquals(Integer.valueOf(1), page.getTotalPage());
            assertEquals(list, page.getListItems());
        }
    }

    @Test
    public void negativePageNumberMeansTheFirstPage() {
        // Page -2 becomes 1, and getPageNumber reports the corrected value.
        ListPageUtil page = new ListPageUtil(5, -2, numbers(1, 10));
        assertEquals(Integer.valueOf(1), page.getPageNumber());
        assertEquals(numbers(1, 5), page.getListItems());
    }

    /**
     * Both bounds are included, so numbers(1, 10) holds ten items.
     */
    private static List<Integer> numbers(int from, int to) {
        List<Integer> numbers = new ArrayList<Integer>();
        for (int i = from; i <= to; i++) {
            numbers.add(i);
        }
        return numbers;
    }
}
