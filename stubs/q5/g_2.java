// Stand-in for the tutorial-spotlight library's state listener (the app names it q5.g_2): a() when the spotlight starts, b() when it ends.
package q5;

public interface g_2 {
    void a();

    void b();
}
