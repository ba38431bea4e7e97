package y9;

import J9.A_2;
import J9.z_2;

import t9.G_2;
import t9.J_2;
import t9.K_2;

import x9.j_2;

public interface d_2 {
    void a(G_2 target);

    /**
     * size is a long, so values beyond the int range are accepted.
     */
    z_2 b(G_2 target, long size);

    A_2 c(K_2 reply);

    void cancel();

    void d();

    void e();

    long f(K_2 reply);

    J_2 g(boolean flag);

    j_2 h();
}
