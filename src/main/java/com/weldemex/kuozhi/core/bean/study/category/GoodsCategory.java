/*
 * Lombok-generated data holder for one node of a category tree, linked by parent id and child
 * list.
 */
package com.weldemex.kuozhi.core.bean.study.category;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GoodsCategory {
    private int id;
    private String name;
    private int parentId;
    private int depth;
    private List<GoodsCategory> children;

    public GoodsCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
