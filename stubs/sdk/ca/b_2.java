// Stand-in for the Tencent face-verification SDK's result listener (ca.b_2, its obfuscated name).
package ca;

public interface b_2 {
    void onFinish(da.b_2 result);
}
