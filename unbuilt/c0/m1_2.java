/*
 * Fills a w2.v2_2 with a name in a and two entries in c, each value converted by s3.f_2.b from b
 * and c.
 */
package c0;

import w2.x3_2;

public final class m1_2 implements zd.l_2 {
    public final int a;
    public final float b;
    public final float c;

    public m1_2(int kind, float horizontal, float vertical) {
        this.a = kind;
        this.b = horizontal;
        this.c = vertical;
    }

    @Override
    public final Object invoke(Object obj) {
        w2.v2_2 info = (w2.v2_2) obj;
        // Kind 0 records offset with x and y, and every other kind, not just 1, records padding
        // with horizontal and vertical.
        switch (a) {
            case 0:
                info.a = "offset";
                x3_2 properties = info.c;
                properties.b(s3.f_2.b(this.b), "x");
                properties.b(s3.f_2.b(this.c), "y");
                return kd.f0_2.a;
            default:
                info.a = "padding";
                x3_2 paddingProperties = info.c;
                paddingProperties.b(s3.f_2.b(this.b), "horizontal");
                paddingProperties.b(s3.f_2.b(this.c), "vertical");
                return kd.f0_2.a;
        }
    }
}
