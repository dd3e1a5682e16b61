/*
 * Scene objects kept in the static registry s_allData. Each constructor registers its object, and
 * UpdateAll and DrawAll drive all of them each frame. A live object fades its damage tint, moves
 * by its locomotor or by scrolling, and is flagged for deletion once it passes the left edge. It
 * also kills the player on contact, takes projectile hits and fires through its aim. When health
 * reaches zero it switches to its death animation if there is one and is flagged when that ends;
 * otherwise it is flagged at once. UpdateAll removes flagged objects.
 */
package com.GalviVel.makemyshooter;

import java.util.LinkedList;
import java.util.List;

public class GameObject {
    static List<GameObject> s_allData = new LinkedList<GameObject>();
    /**
     * Setting this only flags the object; removal from s_allData happens in a later UpdateAll
     * pass.
     */
    boolean m_delete = false;
    boolean m_hflip = false;
    ObjectData m_data;
    float m_health = 1f;

    /**
     * Damage tint level: set to 1 on a hit and decayed at 4 per second, so it fades out in 0.25 s.
     */
    float m_damageTimer = 0f;

    /**
     * Counts down in seconds; a shot is fired once it drops below zero, and it is then reset to
     * the weapon's fire rate.
     */
    float m_fireClock = 0f;

    public static void UpdateAll(float dt, float scrollMovement) {
        // Iterating over a snapshot lets objects be removed mid-loop. Objects created during these
        // updates are not updated until the next call.
        Object[] dataList = s_allData.toArray();
        for (Object obj : dataList) {
            GameObject data = (GameObject) obj;

            if (data.m_delete) {
                s_allData.remove(data);
            } else {
                data.Update(dt, scrollMovement);
            }
        }
    }

    public static void DrawAll(SpriteBatch sb) {
        // Walks the live list, so objects flagged but not yet removed are still drawn.
        for (GameObject data : s_allData) {
            data.Draw(sb);
        }
    }

    public static void Reset() {
        s_allData = new LinkedList<GameObject>();
    }

    /**
     * True only when the registry is empty. Dying objects and flagged objects still waiting for
     * removal both count as present.
     */
    public static boolean IsAllEnemiesDead() {
        if(s_allData.size() == 0){
            return true;
        }
        return false;
    }

    Vector2 m_vPos;
    Animation m_currentAnim;

    LocomotorBase m_locomotor;
    WeaponData m_weaponData;
    AiAimBase m_aiAim;

    public GameObject(ObjectData data, Vector2 vPos, boolean wantHFlip) {
        m_data = data;
        m_health = data.m_health.Val;
        // Constructing an object is enough to put it in the scene.
        s_allData.add(this);

        // The vector is stored, not copied, so the in-place X edits in Update also change the
        // caller's vector.
        m_vPos = vPos;
        m_currentAnim = new Animation(data.m_IdleAnim);

        // Flipping needs both the request and the data's m_allowVFlip flag.
        m_hflip = wantHFlip && data.m_allowVFlip.Val;

        if (m_data.m_locoData != null) {
            m_locomotor = m_data.m_locoData.ConstructLocomotor();
            m_locomotor.Init(this, m_data.m_locoData);
        }

        // A weapon comes only from aim data, so without aim data the object never fires.
        m_weaponData = null;
        if (m_data.m_aiAimData != null) {
            m_aiAim = m_data.m_aiAimData.ConstructAiAim();
            m_aiAim.Init(this, m_data.m_aiAimData);
            m_weaponData = m_data.m_aiAimData.GetWeaponData();
        }
    }

    void Update(float dt, float scrollMovement) {
        if (m_damageTimer > 0f) {
            // Example: with dt 0.1, a fresh hit goes 1 → 0.6 → 0.2 → clamped to 0.
            m_damageTimer -= dt * 4f;
            if (m_damageTimer < 0) {
                m_damageTimer = 0f;
            }
        }

        m_currentAnim.Update(dt);
        if (IsDead()) {
            // A dying object only drifts with the scroll; it does no locomotion, collision or
            // firing.
            m_vPos.X -= scrollMovement;
            if (m_currentAnim.IsComplete()) {
                m_delete = true;
            }
        } else {
            if (m_locomotor != null) {
                m_vPos = m_locomotor.UpdateMovement(m_vPos, dt, scrollMovement);
            } else {
                m_vPos.X -= scrollMovement;
            }

            // Example: with scaleY 1, Height is 64, so the object is flagged once X < -32.
            if (m_vPos.X < (int)(-Height() / 2f)) {
                m_delete = true;
            }

            Player player = Player.s_localPlayer;
            if(player != null){
                // Contact uses the smaller collision rects of both sides; only the player is
                // affected.
                if (player.GetCollisionRect().Intersects(GetCollisionRect())) {
                    player.Kill();
                }
            }

            // Projectiles are tested against the full draw rect, not the smaller collision rect.
            List<Projectile> projectileCollision = Projectile.GetOverlap(GetRect(), this);
            for (Projectile p : projectileCollision) {
                CollideWithProjectile(p, p.DamageAmount());
            }

            UpdateFiring(dt);
        }
    }

    WeaponData GetWeaponData(){
        return m_weaponData;
    }

    AiAimBase GetAiAim(){
        return m_aiAim;
    }

    /**
     * Fires only when the object has both weapon data and an aim. A long frame still yields at
     * most one volley.
     */
    void UpdateFiring(float dt) {
        WeaponData data = GetWeaponData();
        AiAimBase aiAim = GetAiAim();
        if (data != null && aiAim != null) {
            m_fireClock -= dt;
            if (m_fireClock < 0) {
                Vector2 shootDir = aiAim.GetFireDirection();
                // The spread count is truncated to an int; 1 fires a single shot straight along
                // the aim direction.
                int spreadCount = (int) data.m_spreadCount.Val;
                if (spreadCount == 1) {
                    new Projectile(this, m_vPos, shootDir, data);
                } else {
                    // each unit of spread angle is PI/32 radians
                    final float angleStep = (float) Math.PI / 32f;
                    // The fan is centred on zero. Example: count 3, angle 4 gives range π/8 ≈
                    // 0.393 and delta ≈ 0.131. r starts at -0.196 + 0.065 = -0.131, so the shots
                    // go at -0.131, 0 and 0.131 radians.
                    float range = angleStep * data.m_spreadAngle.Val;
                    float r = -range / 2f;
                    float delta = range / spreadCount;
                    r += delta / 2;
                    for (int i = 0; i < spreadCount; ++i) {
                        Vector2 vDir = new Vector2(shootDir.X * (float) Math.cos(r), (float) Math.sin(r));
                        new Projectile(this, m_vPos, vDir, data);
                        r += delta;
                    }
                }

                m_fireClock = data.m_fireRate.Val;
            }
        }

    }

    void Draw(SpriteBatch sb) {
        Rectangle drawRect = GetRect();

        // Depth comes from the bottom edge, (bottom + 400) / 1600; for example, a bottom of 400
        // gives 0.5, so lower objects get larger values.
        float zPos = (drawRect.Y + drawRect.Height + 400f) / 1600f;

        // A tint level of 1 gives colour (1,0,0), pure red, which fades back to white as the level
        // falls to 0.
        float blend = 1.0f - m_damageTimer;

        Color c = new Color(1, blend, blend, 1f);

        m_currentAnim.Draw(sb, drawRect, m_hflip, c, zPos);
    }


    float Width() {
        // The size is a 64-unit base times the data's scale.
        return 64 * m_data.m_scaleX.Val;
    }

    float Height() {
        return 64 * m_data.m_scaleY.Val;
    }

    void CollideWithProjectile(Projectile p, float damageAmout) {
        // Hits on a dying object are ignored, and the projectile is left alive.
        if(IsDead() == false){
            m_damageTimer = 1f;
            m_health -= damageAmout;
            if (m_health <= 0) {
                if (m_data.m_deathAnim.HasData()) {
                    m_currentAnim = new Animation(m_data.m_deathAnim, false);
                } else {
                    m_delete = true;
                }
            }
            // Every hit on a live object removes the projectile, including the killing hit.
            p.Delete();
        }
    }

    boolean IsDead() {
        // Death is detected only by whether the current animation uses the death animation data.
        return m_currentAnim.GetAnimData() == m_data.m_deathAnim;
    }

    Rectangle GetRect() {
        // The rect is centred on m_vPos, with each half-extent truncated to an int separately.
        return new Rectangle((int) m_vPos.X - (int) (Width() / 2), (int) m_vPos.Y - (int) (Height() / 2), (int) (Width()), (int) (Height()));
    }

    Rectangle GetCollisionRect() {
        // The collision rect is centred the same way at half the width and height, so it covers a
        // quarter of the area.
        return new Rectangle((int) m_vPos.X - (int) (Width() / 4), (int) m_vPos.Y - (int) (Height() / 4), (int) (Width() / 2), (int) (Height() / 2));
    }

    public Vector2 GetPos() {
        return m_vPos;
    }
}
