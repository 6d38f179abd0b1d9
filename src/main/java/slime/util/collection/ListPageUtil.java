package slime.util.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * 往列表中添加分页功能
 * 根据分页数量和当前分页数来
 * 提取指定分页数量的列表
 *
 */
public class ListPageUtil {

    /**
     *  存放分页的数据列表
     */
    private List<?> pageList = new ArrayList<Object>();

    /**
     *  存放数据列表
     */
    private List<?> dataList = new ArrayList<Object>();

    /**
     *  存放列表的总页数
     */
    private Integer totalPage = 0;

    /**
     *  存放当前所在分页
     */
    private Integer pageNumber = 0;

    /**
     *  存放每页的数量
     */
    private Integer pageSize = 0;

    /*
     * Notes:
     *       传入 pageSize = 0; pageNumber = 1;
     *       返回列表的所有数据
     */

    /**
     * 添加分页功能的构造函数
     *
     * @param pageSize 指定每页的数量
     * @param pageNumber 指定当前所在页数
     * @param dataList 指定数据列表
     */
    public ListPageUtil(Integer pageSize, Integer pageNumber, List<?> dataList) {
        // A negative size falls back to 0, which means the whole list forms a single page.
        if (pageSize < 0) {
            this.pageSize = 0;
        } else {
            this.pageSize = pageSize;
        }

        // Pages count from 1; 0 or a negative page number falls back to 1.
        if (pageNumber < 1) {
            this.pageNumber = 1;
        } else {
            this.pageNumber = pageNumber;
        }

        this.dataList = dataList;

        int listSize = dataList.size();

        // 计算总页数
        if (this.pageSize == 0) {
            totalPage = 1;
        } else {
            // The pages the items fill; an empty list keeps one page.
            totalPage = Math.max(1, (listSize + pageSize - 1) / pageSize);
        }

    }

    /**
     * 返回传入列表分页后的总页数
     *
     * @return 返回总页数
     */
    public Integer getTotalPage() {
        return totalPage;
    }

    /**
     * 返回传入列表分页后的当前所在页数
     *
     * @return 返回当前所在页数
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    /**
     * 根据每页的数量和当前所在的页数返回对应的元素
     *
     * 条件一. 总数据量小于等于分页数量, 数据列表全部显示
     * 条件二. 将以当前页为尾页, 返回剩余的数据列表
     * 条件三. 当前页为首页, 返回第一页的数据列表
     * 条件四. 根据当前页数的位置, 返回对应的数据列表
     *
     * @return 当前页的数据列表
     */
    public List<?> getListItems() {
        int listSize = dataList.size();

        // 如果总数据量小于等于每页数量, 数据列表全部显示
        if (listSize <= pageSize) {
            // The whole list is returned itself, not a copy, when it fits on one page; this also
            // covers pageSize 0.
            pageList = dataList;
        } else if (pageNumber.equals(totalPage)) {
            // 以当前页为尾页, 返回剩余的数据列表
            pageList = dataList.subList(pageSize * (pageNumber - 1), listSize);
        } else if (pageNumber == 1) {
            pageList = dataList.subList(0, pageSize);
        } else {
            // This returns a subList view backed by dataList; a page past the end of the data
            // throws IndexOutOfBoundsException.
            pageList = dataList.subList(pageSize * (pageNumber - 1), (pageSize * (pageNumber - 1)) + pageSize);
        }

        return pageList;
    }
}
