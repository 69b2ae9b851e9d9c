// Stands in for the RongCloud IM SDK's PagingQueryOption: page size and order of a paged query.
package io.rong.imlib.model;

public class PagingQueryOption {
    private int count;
    private boolean order;

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public boolean isOrder() { return order; }

    public void setOrder(boolean order) { this.order = order; }
}
